package com.norritec.cm.domain.br.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base class that exposes the one header field CmValidateAdjBrTwo reads:
 * CMPRECHKRDIDROW, a comma-separated list of adjustment type codes.
 */
abstract class CmValidateAdjBrTwo_Gen extends QueryPageMaintenance {
   public interface DEFAULTS
   {
   }
   
   public interface STRUCTURE {
      //by convention, fields  go first. In alphabetical order, if any, and then headerFields.
      //service fields direct children of this script go next. 
      public static final StringField CMPRECHKRDIDROW = new StringField("CMPRECHKRDIDROW");
      
      public interface HEADER {
         /**
          * read() uses this header field, not the same-named STRUCTURE field.
          */
         public static final StringHeaderField CMPRECHKRDIDROW = new StringHeaderField("CMPRECHKRDIDROW");
      }//end HEADER 

   }//interface STRUCTURE
}
