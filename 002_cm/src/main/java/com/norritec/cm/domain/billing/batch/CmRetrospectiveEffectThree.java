/*
 * Builds adjustments from retrospective rows whose status is PRSD and whose current amount is
 * nonzero, one service agreement at a time. getJobWork collects the distinct service agreement ids
 * of those rows and makes each one a thread work unit. For its agreement, the worker sums the
 * amounts per adjustment type and sets the sign from the PosNegDefaultAdjust parameter. It then
 * creates a frozen adjustment that carries the comment parameter. On success the agreement's PRSD
 * rows become SUCS with the new adjustment id; a missing adjustment type entity or any exception
 * marks its rows ADER, and every unit returns true.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmRetrospectiveEffectThree extends CmRetrospectiveEffectThree_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmRetrospectiveEffectThree.class);
	/**
	 * Replaced by a new instance at the start of every work unit, before any use.
	 */
	static CmCommonBusinessComp_Impl commomBusinessComp;

	@Override
	public JobWork getJobWork() {
		logger.info("-----Enter CmRetrospectiveEffectThree@getJobWork-------");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		Query<ServiceAgreement_Id> getEligibleSAsDetail = null;

		StringBuilder qrySring = new StringBuilder();
		qrySring.append("from CmRetrospectiveEffect cmrtrospec");
		qrySring.append(" where cmrtrospec.retroStatusFlg = 'PRSD'");
		qrySring.append(" and cmrtrospec.currentAmount != 0 ");
		getEligibleSAsDetail = createQuery(qrySring.toString());

		// Distinct results keep one work unit per agreement even when it has several qualifying
		// rows, so three PRSD rows for one agreement give one unit.
		getEligibleSAsDetail.selectDistinct(true);
		getEligibleSAsDetail.addResult("distinctSaId", "cmrtrospec.serviceAgreementId");

		List<ServiceAgreement_Id> saList = getEligibleSAsDetail.list();
		logger.info("CmRetrospectiveEffectThree-------------SA ID list Size: " + saList.size());
		// With no qualifying rows the list stays empty and the job gets no work units.
		if (saList.size() > 0) {
			for (ServiceAgreement_Id prList : saList) {
				logger.info("CmRetrospectiveEffectThree-------------Getting Distint SA ID: " + prList);
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(prList);
				threadWorkUnitList.add(threadWorkUnit);
			}
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<CmRetrospectiveEffectThreeWorker> getThreadWorkerClass() {
		return CmRetrospectiveEffectThreeWorker.class;
	}

	public static class CmRetrospectiveEffectThreeWorker extends CmRetrospectiveEffectThreeWorker_Gen {

		public CmRetrospectiveEffectThreeWorker() {
		}

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("CmRetrospectiveEffectThree@executeWorkUnit ServiceAgreement_Id: " + unit.getPrimaryId());
			ServiceAgreement_Id saId = (ServiceAgreement_Id) unit.getPrimaryId();
			ServiceAgreement perentity = saId.getEntity();
			// The id string is rebuilt into new ServiceAgreement_Id values for each bind variable
			// below.
			String id = perentity.getId().getIdValue();
			commomBusinessComp = new CmCommonBusinessComp_Impl();
			Money adjAmt = Money.ZERO;
			AdjustmentType_Id adjTypeCode = null;
			Query getAdjData = null;
			StringBuilder qrySring = new StringBuilder();
			qrySring.append("from CmRetrospectiveEffect cmrtrospec");
			qrySring.append(" where cmrtrospec.serviceAgreementId= :id ");
			qrySring.append(" and cmrtrospec.retroStatusFlg = 'PRSD'");
			qrySring.append(" and cmrtrospec.currentAmount != 0 ");
			// Each result row is one adjustment type's total of currentAmount for this agreement,
			// so amounts 40 and -10 under one type give 30.
			qrySring.append(" group by cmrtrospec.adjustmentTypeId,cmrtrospec.serviceAgreementId");
			getAdjData = createQuery(qrySring.toString());
			getAdjData.bindId("id", new ServiceAgreement_Id(id));
			getAdjData.addResult("saId", "cmrtrospec.serviceAgreementId");
			getAdjData.addResult("adjAmount", "sum(cmrtrospec.currentAmount)");
			getAdjData.addResult("adjTypeCd", "cmrtrospec.adjustmentTypeId");
			List<QueryResultRow> qryList = getAdjData.list();
			ServiceAgreement_Id serviceAgreementId = null;
			// If no row comes back, adjAmt stays zero and adjTypeCode stays null, so the getEntity
			// call below throws and the work unit goes to the catch block.
			if (qryList.size() > 0) {
				for (QueryResultRow adjList : qryList) {
					adjAmt = (Money) adjList.get("adjAmount");
					serviceAgreementId = (ServiceAgreement_Id) adjList.get("saId");
					adjTypeCode = (AdjustmentType_Id) adjList.get("adjTypeCd");
				}
			}
			// POS forces the amount positive and NEG forces it negative: -150.00 becomes 150.00
			// under POS while 150.00 stays as is, and any other value keeps the summed sign. The
			// parameter is trimmed and compared without regard to case.
			if (getParameters().getPosNegDefaultAdjust().trim().equalsIgnoreCase("POS")) {
				if (adjAmt.isNegative()) {
					adjAmt = adjAmt.negate();
				}
			} else if (getParameters().getPosNegDefaultAdjust().trim().equalsIgnoreCase("NEG")) {
				if (adjAmt.isPositive()) {
					adjAmt = adjAmt.negate();
				}
			}
			try {
				// An adjustment is created only when the adjustment type entity exists; otherwise
				// the agreement's rows go to ADER.
				if (notNull(adjTypeCode.getEntity())) {
					Adjustment_Id adj_Id = commomBusinessComp.createFrozenAdjData(serviceAgreementId.getEntity(),
							adjTypeCode.getEntity(), adjAmt);
					// The comment parameter is applied by reading the new adjustment's DTO,
					// setting its comments and writing the DTO back to the entity.
					Adjustment_DTO adjustMent_DTO = adj_Id.getEntity().getDTO();
					adjustMent_DTO.setComments(getParameters().getComment());
					adj_Id.getEntity().setDTO(adjustMent_DTO);
					logger.info("-------------Created Adjustment Id : " + adj_Id.getIdValue().trim());

					// The update matches on SA_ID and status PRSD, so only the agreement's pending
					// rows take SUCS and the new adjustment id.
					StringBuilder strQuery = new StringBuilder();
					strQuery.append(" UPDATE CM_RTRO_SPECT SET ");
					strQuery.append(" RTRO_STATUS_FLG='SUCS',");
					strQuery.append(" ADJ_ID=:adjId");
					strQuery.append(" WHERE SA_ID=:saId1");
					strQuery.append(" AND RTRO_STATUS_FLG='PRSD'");

					// Binding the new adjustment id links each settled row to the adjustment it
					// produced.
					PreparedStatement updateRetroData = createPreparedStatement(strQuery.toString());
					updateRetroData.bindId("adjId", new Adjustment_Id(adj_Id.getIdValue().trim()));
					updateRetroData.bindId("saId1", new ServiceAgreement_Id(id));
					updateRetroData.executeUpdate();
					logger.info("-------------Updated Status If Success Count: " + updateRetroData.executeUpdate());
				} else {
					// Unlike the success update, this one matches every row of the agreement,
					// whatever its current status.
					PreparedStatement preStmt1 = createPreparedStatement(
							" update CM_RTRO_SPECT ciregread set ciregread.RTRO_STATUS_FLG ='ADER' where ciregread.SA_ID=:saIdNoAdj");
					preStmt1.bindId("saIdNoAdj", new ServiceAgreement_Id(id));
					int status = preStmt1.executeUpdate();
					logger.info("-------------Updated Status if for No Adjustment Type: " + status);
				}
			} catch (Exception e) {
				// Any failure above, including a null adjustment type, marks every row of the
				// agreement ADER with no status filter, and the unit still returns true.
				logger.info("-------------Error Message: " + e.getMessage());
				StringBuilder strQuery = new StringBuilder();
				strQuery.append(" UPDATE CM_RTRO_SPECT SET ");
				strQuery.append(" RTRO_STATUS_FLG= 'ADER' ");
				strQuery.append(" WHERE SA_ID=:saId2");
				PreparedStatement updateRetroData = createPreparedStatement(strQuery.toString());
				updateRetroData.bindId("saId2", new ServiceAgreement_Id(id));
				updateRetroData.executeUpdate();
				logger.info("-------------Updated Status if Exception Count: " + updateRetroData.executeUpdate());
			}
			return true;
		}
	}
}
