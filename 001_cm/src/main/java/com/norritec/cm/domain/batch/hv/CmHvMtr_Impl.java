package com.norritec.cm.domain.batch.hv;

/**
 * Implementation of the generated class for {@link CmHvMtr}.
 *
 */
public class CmHvMtr_Impl extends CmHvMtr_Gen {
}
