/*
 * Empty subclass of CmUnMeterToMeter_Gen that CmUnMeterToMeter_Per extends; it adds no members.
 */
package com.norritec.cm.domain.newConnection;

public class CmUnMeterToMeter_Impl extends CmUnMeterToMeter_Gen {
  
}
