/*
 * Adds no members to CmCmriupLog_Gen; CmCmriupLog_Per extends it and overrides the inherited
 * accessors.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

public class CmCmriupLog_Impl extends CmCmriupLog_Gen {
}
