// Stand-in for the application server's RFC connector library (com.sap.mw.jco): a function call
// with named import parameters and tables, as received by the action-item bean. The public
// constructors and setters let the caller build a call.
package com.sap.mw.jco;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JCO {

    private JCO() {
    }

    /** Named fields; a field holds a String or, in a parameter list, a Table. */
    public static class Record implements Serializable {

        private final Map<String, Object> fields = new LinkedHashMap<>();

        /** The fields getString and setValue work on. */
        Map<String, Object> current() {
            return fields;
        }

        /** The value of field, null if it is not set. */
        public String getString(String field) {
            Object value = current().get(field);
            return value == null ? null : value.toString();
        }

        /** The table of that name, null if there is none. */
        public Table getTable(String name) {
            Object value = fields.get(name);
            return value instanceof Table ? (Table) value : null;
        }

        public void setValue(String field, String value) {
            current().put(field, value);
        }
    }

    public static class ParameterList extends Record {

        public void setValue(String name, Table table) {
            current().put(name, table);
        }
    }

    /** Rows of fields; getString and setValue work on the row set by setRow or appendRow. */
    public static class Table extends Record {

        private final List<Map<String, Object>> rows = new ArrayList<>();
        private int row;

        Map<String, Object> current() {
            return rows.get(row);
        }

        public int getNumRows() {
            return rows.size();
        }

        /** 0-based. */
        public void setRow(int row) {
            if (row < 0 || row >= rows.size()) {
                throw new IndexOutOfBoundsException("row " + row + " of " + rows.size());
            }
            this.row = row;
        }

        /** Adds an empty row and makes it the current one. */
        public void appendRow() {
            rows.add(new LinkedHashMap<>());
            row = rows.size() - 1;
        }
    }

    public static class Function implements Serializable {

        private final String name;
        private final ParameterList importParameters = new ParameterList();

        public Function(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public ParameterList getImportParameterList() {
            return importParameters;
        }
    }
}
