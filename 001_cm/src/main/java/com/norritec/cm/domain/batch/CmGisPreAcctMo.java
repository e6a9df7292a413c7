/*
 * Adds nothing of its own; all behaviour comes from CmGisPreAcctMo_Gen.
 */
package com.norritec.cm.domain.batch;

public class CmGisPreAcctMo extends CmGisPreAcctMo_Gen {
}
