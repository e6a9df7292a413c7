/*
 * Declares the field constants for CMCorrectionNote on a QueryPageMaintenance base: BILL_ID as
 * header input and CORRECTION_NOTE_BILL_ID as output.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CMCorrectionNote_Gen extends QueryPageMaintenance {
  public interface DEFAULTS {
  }
  
  public interface STRUCTURE {
    /**
     * Filled by CMCorrectionNote.read with the id of the correction-note bill that was found.
     */
    static StringField CORRECTION_NOTE_BILL_ID = new StringField("CORRECTION_NOTE_BILL_ID");
      
    public interface HEADER {
      /**
       * Read through getInputHeader at the start of CMCorrectionNote.read.
       */
      static StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
    }
              
    
  }
  
  
}
