/*
 * Abstract base of the process fee service. Its STRUCTURE gives the ACCT_ID input header and five
 * string output fields; DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

 abstract class CmProcessFeeForCCFromWss_Gen extends QueryPageMaintenance
{
  public interface STRUCTURE
  {
    public interface HEADER
    {
       StringHeaderField  ACCT_ID = new StringHeaderField ("ACCT_ID");
    }
    
    
       /**
        * read fills these: IGST, CGST, SGST, the process fee and the total, in that order.
        */
       StringField  CHAR_FLD1 = new StringField ("CHAR_FLD1");
       StringField  CHAR_FLD2 = new StringField ("CHAR_FLD2");
       StringField  CHAR_FLD3 = new StringField ("CHAR_FLD3");
       StringField  CHAR_FLD4 = new StringField ("CHAR_FLD4");
       StringField  CHAR_FLD5 = new StringField ("CHAR_FLD5");
  }
  
  public interface DEFAULTS
  {
    
  }
  

  
  
}
