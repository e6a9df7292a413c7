/*
 * Concrete header entity class; it adds no members and takes every method from CmAmrUpHdr_Gen.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

public class CmAmrUpHdr_Impl extends CmAmrUpHdr_Gen
{
}
