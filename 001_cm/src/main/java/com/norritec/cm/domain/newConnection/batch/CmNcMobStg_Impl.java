/*
 * Empty layer between the throwing base class and CmNcMobStg_Per.
 */
package com.norritec.cm.domain.newConnection.batch;

public class CmNcMobStg_Impl
  extends CmNcMobStg_Gen {

}
