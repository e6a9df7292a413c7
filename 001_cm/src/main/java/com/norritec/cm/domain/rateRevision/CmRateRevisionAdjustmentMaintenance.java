/*
 * Page maintenance for the rate revision adjustment entity, inheriting all behaviour.
 */
package com.norritec.cm.domain.rateRevision;

public class CmRateRevisionAdjustmentMaintenance extends CmRateRevisionAdjustmentMaintenance_Gen {
}
