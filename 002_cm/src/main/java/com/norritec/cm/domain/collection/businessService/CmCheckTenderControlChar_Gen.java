/*
 * Declares the field names the tender check uses on a query page base: TNDR_SRCE_CD is read from
 * the input header and PAYFLAG is written to the output element.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings("unused")
abstract class CmCheckTenderControlChar_Gen extends QueryPageMaintenance {
 
 public interface DEFAULTS {
 }
 
 public interface STRUCTURE {

  /** used for find all paths in the input header*/
  interface HEADER {

   StringHeaderField TNDR_SRCE_CD = new StringHeaderField("TNDR_SRCE_CD");

  }
  StringField PAYFLAG = new StringField("PAYFLAG");

 }
}
