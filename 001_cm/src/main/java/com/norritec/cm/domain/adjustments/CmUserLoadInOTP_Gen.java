/*
 * Declares the field constants for the user-id page: an empty header and one string field,
 * USER_ID, which the subclass's read method fills in.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

@SuppressWarnings({"serial","rawtypes","unchecked","unused"})
abstract class CmUserLoadInOTP_Gen extends QueryPageMaintenance {
  /**
   * Field list constants for simple non-header structure fields.
   */
  public static interface STRUCTURE {
    public interface HEADER {
    }
  
    public StringField USER_ID = new StringField("USER_ID");
  
  
  }
  
  public static interface DEFAULTS {
  }
}
