package com.norritec.cm.domain.batch;

/**
 * generated class only. do not modify
 * This is the components of an estimation interface record.
 */
@SuppressWarnings({"all"})
public class EstStageDetail_Impl extends EstStageDetail_Gen
{
}
