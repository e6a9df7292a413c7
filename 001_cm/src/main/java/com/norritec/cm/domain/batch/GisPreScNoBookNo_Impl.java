/*
 * Concrete entity class that adds nothing to GisPreScNoBookNo_Gen and inherits all of its
 * behaviour.
 */
package com.norritec.cm.domain.batch;

public class GisPreScNoBookNo_Impl extends GisPreScNoBookNo_Gen {

}
