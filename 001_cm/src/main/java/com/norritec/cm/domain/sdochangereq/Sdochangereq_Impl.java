package com.norritec.cm.domain.sdochangereq;

/** 
 * This entity provides access to SDO change requests.
 * 
 */
public class Sdochangereq_Impl extends Sdochangereq_Gen {
}
