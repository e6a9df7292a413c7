/*
 * Concrete maintenance class whose behavior comes entirely from CmHvMaint_Gen's dispatch and
 * hooks.
 */
package com.norritec.cm.domain.batch.hv;

public class CmHvMaint extends CmHvMaint_Gen {

}
