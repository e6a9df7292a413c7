package com.norritec.cm.domain.newConnection.maintObj;

/**
 * Implementation class of the cmNewConWss business entity.
 * 
 * Implement any additional methods of this entity in {@link CmNewConWss} 
 */
public class CmNewConWss_Impl extends CmNewConWss_Gen {

}
