package com.norritec.cm.domain.batch;

/**
 * 
 * @generated
 */
public class CmGisPreScBookNo extends CmGisPreScBookNo_Gen {
}
