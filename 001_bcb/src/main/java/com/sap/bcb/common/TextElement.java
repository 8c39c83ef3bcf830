package com.sap.bcb.common;

import com.sap.bcb.log.LogObject;

import java.io.Serializable;

/**
 * Stores an id together with its description, e.g. a status, a workmode or a queue.
**/
public class TextElement implements LogObject, Serializable {

    private String id;
    private String description;


    /**
     * Constructs an empty text element.
    **/
    public TextElement() {
        id = "";
        description = "";
    }

    /**
     * Constructs a new text element with the passed data.
     *
     * @param id          id of the element.
     * @param description description of the element.
    **/
    public TextElement(String id, String description) {
        initialize(id, description);
    }

    /**
     * Constructs a new text element by copying the passed element.
     *
     * @param textElement text element with data, or <code>null</code> for empty object.
    **/
    public TextElement(TextElement textElement) {
        // A null source gives the same empty object as the no-argument constructor.
        if (textElement == null) {
            this.id = "";
            this.description = "";
        }
        else {
            initialize(textElement.getId(), textElement.getDescription());
        }
    }


    /**
     * Initializes this text element.
     *
     * @param id          id of the element.
     * @param description description of the element.
    **/
    private void initialize(String id, String description) {
        // Null arguments become empty strings, so getId and getDescription never return null.
        if (id == null) {
            this.id = "";
        }
        else {
            this.id = new String(id);
        }
        if (description == null) {
            this.description = "";
        }
        else {
            this.description = new String(description);
        }
    }

    /**
     * Changes the id of this text element.
    **/
    public void setId(String id) {
        // The setters follow the same rule as initialize: null is stored as an empty string.
        if (id == null) {
            this.id = "";
        }
        else {
            this.id = new String(id);
        }
    }

    /**
     * Changes the description of this text element.
    **/
    public void setDescription(String description) {
        if (description == null) {
            this.description = "";
        }
        else {
            this.description = new String(description);
        }
    }

    /**
     * @return id of this text element.
    **/
    public String getId() {
        return id;
    }

    /**
     * @return description of this text element.
    **/
    public String getDescription() {
        return description;
    }

    /**
     * Return trace representation of this text element.
    **/
    public String[] getLogText()
    {
        String[] logText = new String[1];

        // Callers put their own prefix in front of the line, e.g. "processingStatus = ".
        logText[0] = new StringBuffer().append(id).append(" ").append(description).toString();
        return logText;

    }


}
