/*
 * Concrete maintenance class; all of its behaviour is inherited from CmUnMeterToMeterMO_Gen.
 */
package com.norritec.cm.domain.newConnection;

public class CmUnMeterToMeterMO
  extends CmUnMeterToMeterMO_Gen
{}
