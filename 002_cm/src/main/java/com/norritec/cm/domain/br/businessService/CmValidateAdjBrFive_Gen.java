package com.norritec.cm.domain.br.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base class that declares the header fields read() uses. ACCT_ID is the account,
 * CMPRECHKRDIDROW holds comma-separated adjustment type codes, and ACCOUNTINFLIST holds amounts
 * separated by underscores.
 */
abstract class CmValidateAdjBrFive_Gen extends QueryPageMaintenance {
   public interface DEFAULTS
   {
   }
   
   public interface STRUCTURE {
      //by convention, fields  go first. In alphabetical order, if any, and then headerFields.
      //service fields direct children of this script go next. 
      public static final StringField CMPRECHKRDIDROW = new StringField("CMPRECHKRDIDROW");
      
      public interface HEADER {
         public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
         /**
          * read() takes the adjustment types from this header field, not from the same-named field
          * above.
          */
         public static final StringHeaderField CMPRECHKRDIDROW = new StringHeaderField("CMPRECHKRDIDROW");
         
         public static final StringHeaderField ACCOUNTINFLIST = new StringHeaderField("ACCOUNTINFLIST");
         
      }//end HEADER 

   }//interface STRUCTURE
}
