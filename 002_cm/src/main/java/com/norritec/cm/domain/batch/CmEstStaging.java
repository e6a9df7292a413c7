/*
 * Declares CmEstStaging as a subclass of CmEstStaging_Gen with no members of its own.
 */
package com.norritec.cm.domain.batch;

public class CmEstStaging extends CmEstStaging_Gen {

}
