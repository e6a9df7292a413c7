package com.norritec.cm.domain.batch;

/**
 * This is the default implementation of  GisPreAcctId_Impl.<p>  Feel free to modify
 * this class if you need to change implementation.  You must extend the object
 * of type <code> com.norritec.cm.domain.batch.GisPreAcctId_Gen</code> in order for
 * the object to work with application.
 */
public class GisPreAcctId_Impl extends GisPreAcctId_Gen {
}
