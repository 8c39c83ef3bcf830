package com.sap.bcb.ccs;

import java.io.File;
import java.io.FilenameFilter;

/**
 * This class describes the filter for taking only those files
 * that match the script file pattern.
 * Filename pattern for script files is: *.ccsscript
 * 
 */

 public class CcsScriptFileFilter implements FilenameFilter {
   /**
* This method implements the filtering of the files, based on
* the file extension.
* 
* @param dir directory of the given file
* @param name filename of the tested file
* @return true, if the given file matches the script file description, else, false
* 
*/
  public boolean accept(File dir, String name) {
    // The extension check ignores case, so ".CCSSCRIPT" is accepted as well. dir is not checked.
    return name.toLowerCase().endsWith(".ccsscript");
  }
}
