package com.norritec.cm.domain.dueDateExtension.maintObj;

/**
 * Due Date Extension
 *
 * 
 */
public class CmDueDtExt_Impl extends CmDueDtExt_Gen  {
}
