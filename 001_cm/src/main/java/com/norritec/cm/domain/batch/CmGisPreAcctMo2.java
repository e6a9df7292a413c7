/*
 * Adds nothing of its own; all behaviour comes from CmGisPreAcctMo2_Gen.
 */
package com.norritec.cm.domain.batch;

public class CmGisPreAcctMo2 extends CmGisPreAcctMo2_Gen {
}
