/*
 * Empty subclass that sits between CmGisAcctId_Gen and CmGisAcctId_Per.
 */
package com.norritec.cm.domain.gis.nc.mo;

public class CmGisAcctId_Impl extends CmGisAcctId_Gen {

}
