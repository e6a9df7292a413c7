/*
 * Empty concrete layer between the generated base and CmGisUpdErrors_Per, adding no members.
 */
package com.norritec.cm.domain.gis.nc.mo;

public class CmGisUpdErrors_Impl extends CmGisUpdErrors_Gen
{
}
