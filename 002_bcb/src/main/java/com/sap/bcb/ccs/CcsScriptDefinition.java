/*
 * Builds call-simulation scripts as arrays of step strings, either from six built-in names with
 * fixed steps or by parsing script files in the configured script directory. loadScriptDefinitions
 * fills a static cache with one definition for each file that CcsScriptFileFilter accepts. getList
 * and getDefinition load that cache on first use. getDefinition builds a fresh object for built-in
 * names and otherwise matches the NAME parsed from each file. getScript passes the parsed fields
 * to a CcsScript.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.TraceWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Vector;

public class CcsScriptDefinition {
  private String[] steps;
  private String type = "";
  private String filename = "";
  private String scriptname = "";
  private String description = "";

  public static String CP_DEMO = "DEMO";

  /**
   * Static cache shared by all lookups; null means not loaded yet, and each load replaces it as a
   * whole.
   */
  private static CcsScriptDefinition[] scriptList;


  private static TraceWriter log =
    TraceWriter.getLog(CcsScriptDefinition.class);

  public static void loadScriptDefinitions() throws InternalException {
    File dir = new File(CcsConfigManager.getConfigManager()
      .getScriptFilePath());
    CcsScriptFileFilter filter = new CcsScriptFileFilter();
    // listFiles returns null when the directory is missing or cannot be read, which leaves an
    // empty cache.
    File[] fileList = dir.listFiles(filter);
    if (fileList != null) {
      // Fills a local array and publishes it only after every file has parsed, so a failing file
      // leaves the previous cache in place.
      CcsScriptDefinition[] loaded = new CcsScriptDefinition[fileList.length];
      for (int i = 0; i < fileList.length; i++) {
        // Passes only the bare name, which the constructor appends to the script path; files must
        // end in .ccsscript, so a file name never equals a built-in name.
        loaded[i] = new CcsScriptDefinition(fileList[i].getName());
      }
      scriptList = loaded;
    } else {
      scriptList = new CcsScriptDefinition[0];
    }
  }
  
  public static CcsScriptDefinition[] getList() throws InternalException {
    if (scriptList == null) {
      loadScriptDefinitions();
    }
    return scriptList;
  }

  /**
   * Keeps only cached file scripts whose TYPE equals purpose exactly, case-sensitive; built-in
   * scripts are never in the cache, so their TEST type is not matched here.
   */
  public static CcsScriptDefinition[] getList(String purpose)
    throws InternalException {
    if (scriptList == null) {
      loadScriptDefinitions();
    }
    ArrayList list = new ArrayList();
    for (int i = 0; i < scriptList.length; i++) {
      if (scriptList[i].getType().equals(purpose)) {
        list.add(scriptList[i]);
      }
    }
    CcsScriptDefinition[] result = new CcsScriptDefinition[list.size()];
    result = (CcsScriptDefinition[])list.toArray(result);
    return result;
  }
  
  /**
   * The six reserved names get fixed steps and the file name "no file"; any other value is read as
   * a script file name, and fields the file never sets keep their defaults ("" or null steps).
   */
  public CcsScriptDefinition(String scriptFileName) throws InternalException {
    if (scriptFileName.equals("BUSY")) {
      steps = new String[2];
      steps[0] = "STAT:DIALING";
      steps[1] = "STAT:BUSY";
      filename = "no file";
      scriptname = scriptFileName;
      description = "sets a dialed line to busy";
      type = "TEST";
    } else if (scriptFileName.equals("CONNECT")) {
      steps = new String[4];
      steps[0] = "STAT:DIALING";
      steps[1] = "STAT:RINGING";
      steps[2] = "WAIT:1";
      steps[3] = "ANSWER";
      filename = "no file";
      scriptname = scriptFileName;
      description = "sets a dialed line to connect after 1 second";
      type = "TEST";
    } else if (scriptFileName.equals("RINGING")) {
      steps = new String[2];
      steps[0] = "STAT:DIALING";
      steps[1] = "STAT:RINGING";
      filename = "no file";
      scriptname = scriptFileName;
      description = "sets a dialed line to ringing";
      type = "TEST";
    } else if (scriptFileName.equals("INBOUND1")) {
      steps = new String[7];
      // LOOP and ENDLOOP enclose the steps to repeat, here ten times according to the description.
      steps[0] = "LOOP:10";
      steps[1] = "MAKE:2001, 2000";
      steps[2] = "STAT:RINGING";
      steps[3] = "WAITFORSTAT:CONNECT";
      steps[4] = "WAIT:5";
      steps[5] = "DROP:2000";
      steps[6] = "ENDLOOP";
      filename = "no file";
      scriptname = scriptFileName;
      description =
        "initiates in a loop 10 calls, waits for connect, then waits 5 seconds and drops the call";
      type = "TEST";
    } else if (scriptFileName.equals("INBOUND2")) {
      steps = new String[2];
      steps[0] = "MAKE:+15550101, +15550100";
      steps[1] = "STAT:RINGING";
      filename = "no file";
      scriptname = scriptFileName;
      description = "initiates an inbound call";
      type = "TEST";
    } else if (scriptFileName.equals("INBOUND3")) {
      steps = new String[5];
      steps[0] = "LOOP:100";
      steps[1] = "MAKE:+15550101, +15550100";
      steps[2] = "STAT:RINGING";
      steps[3] = "WAITFORSTAT:DISCONNECT";
      steps[4] = "ENDLOOP";
      filename = "no file";
      scriptname = scriptFileName;
      description =
        "initiates in a loop 100 calls that wait for being dropped";
      type = "TEST";
    } else {
      filename = scriptFileName;
      String line = null;
      StringBuffer descriptionBuffer = new StringBuffer("");
      Vector stepBuffer = new Vector();
      boolean fillDescription = false;
      boolean fillSteps = false;
      try {
        BufferedReader reader =
          new BufferedReader(new FileReader(CcsConfigManager.getConfigManager()
          .getScriptFilePath() + filename));
        // Parses NAME and TYPE lines, a DESCRIPTION block ended by
        // END_OF_DESCRIPTION and a STEPS block ended by END_OF_STEPS;
        // lines starting with '#' outside the description are skipped.
        while ((line = reader.readLine()) != null) {
          // Empty lines are dropped everywhere, including inside the description block.
          if (line.length() > 0) {
            // The description check comes before the '#' check, so comment-style lines are kept as
            // description text; lines are joined with no separator, so "ab" then "cd" gives
            // "abcd".
            if (fillDescription) {
              // This is a prefix match, so "END_OF_DESCRIPTION extra" also closes the block.
              if ((line.length() >= 18)
                && line.substring(0, 18).equals("END_OF_DESCRIPTION")) {
                description = descriptionBuffer.toString();
                fillDescription = false;
              } else {
                descriptionBuffer.append(line);
              }
            } else if (line.charAt(0) != '#') {
              if (fillSteps) {
                if ((line.length() >= 12)
                  && line.substring(0, 12).equals("END_OF_STEPS")) {
                  // steps is set only when END_OF_STEPS is read; if the file ends inside the
                  // block, steps stays null. Step lines are kept untrimmed.
                  steps = new String[stepBuffer.size()];
                  stepBuffer.copyInto(steps);
                  fillSteps = false;
                } else {
                  stepBuffer.addElement(line);
                }
              } else {
                // Only header lines are trimmed; step and description lines are not.
                line = line.trim();
                if ((line.length() > 4)
                  && line.substring(0, 4).equals("NAME")) {
                  // substring(5) skips the keyword plus one separator, so "NAME Demo" gives
                  // "Demo".
                  scriptname = line.substring(5).trim();
                } else if ((line.length() > 4)
                  && line.substring(0, 4).equals("TYPE")) {
                  type = line.substring(5).trim();
                } else if ((line.length() > 11)
                  && line.substring(0, 11).equals("DESCRIPTION")) {
                  // The keyword must be followed by at least one character; "DESCRIPTION Short
                  // text" starts the buffer with "Short text".
                  fillDescription = true;
                  descriptionBuffer.append(line.substring(12).trim());
                } else if ((line.length() > 5)
                  && line.substring(0, 5).equals("STEPS")) {
                  // As with DESCRIPTION, a bare "STEPS" line of length 5 is not recognized;
                  // something such as "STEPS:" is needed.
                  fillSteps = true;
                }
              }
            }
          }
        }
        reader.close();
      } catch (Exception e) {
        // Any read or parse failure, including a missing file, is wrapped with the file name.
        throw new InternalException(log, "EXC_CCS",
          1,
          1,
          new Object[]{
            "Script definition from file " + scriptFileName
              + " cannot be loaded"},
          e);
      }
    }
  }

 
  public String getName() {
    return scriptname;
  }

  public String getDescription() {
    return description;
  }

  public String getFileName() {
    return filename;
  }

  public String getType() {
    return type;
  }

  public String[] getSteps() {
    return steps;
  }

  /**
   * Built-in names take precedence, so a file whose NAME is "BUSY" is never returned here. Other
   * names return the first cached match, or null.
   */
  public static CcsScriptDefinition getDefinition(String scriptName)
    throws InternalException {
    // try first the hard coded ones
    if (scriptName.equals("BUSY")
      || scriptName.equals("CONNECT")
      || scriptName.equals("RINGING")
      || scriptName.equals("INBOUND1")
      || scriptName.equals("INBOUND2")
      || scriptName.equals("INBOUND3")) {

      try {

      return new CcsScriptDefinition(scriptName);

      } catch (InternalException ie) {
        
      }
    }

    if (scriptList == null) {
      CcsScriptDefinition.loadScriptDefinitions();
    }
    if (scriptList != null) {
      for (int i = 0; i < scriptList.length; i++) {
        if (scriptList[i].getName().equals(scriptName)) {
          return scriptList[i];
        }
      }
      return null;
    } else {
      return null;
    }
  }

  /**
   * Hands the current name, file, description and steps to a new CcsScript on each call.
   */
  public CcsScript getScript() {
    CcsScript script =
      new CcsScript(filename, scriptname, description, steps);
    return script;
  }
}
