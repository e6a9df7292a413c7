/*
 * Empty class between the throwing base and CmCmriExtr_Per; it adds no behaviour.
 */
package com.norritec.cm.domain.cmri.download.maintenanceObj;

public class CmCmriExtr_Impl
  extends CmCmriExtr_Gen
{}
