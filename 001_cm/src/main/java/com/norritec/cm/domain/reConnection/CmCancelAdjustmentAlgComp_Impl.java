/*
 * For the account on the case, lists its service agreements and keeps those whose service type id
 * is "M" and whose agreement type is one of four fee types. For each, it cancels the newest frozen
 * adjustment of the configured type, using the configured cancel reason. It then cancels every
 * adjustment whose CM_ADJID characteristic points at that adjustment, with the same reason. The
 * two soft parameters are resolved into fields before each adjustment query. setCase must run
 * before invoke, because invoke reads the account from the stored case.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Cancels the latest frozen adjustment of the configured type on the fee
 * service agreements of the case account, together with the adjustments
 * linked to it through the CM_ADJID characteristic.
 * 
 */
public class CmCancelAdjustmentAlgComp_Impl extends
		CmCancelAdjustmentAlgComp_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCancelAdjustmentAlgComp_Impl.class);

	/**
	 * Stored by setCase and read by invoke, so it is null until setCase has been called.
	 */
	ToDoCase toDoCase;
	Account account;

	ServiceAgreement serviceAgreement;



	Adjustment adjustment;
	Adjustment_Id adjustment_Id;
	 String adjustmentType;
	/**
	 * Holds the resolved adjustment type. It is set only when the parameter names an existing
	 * type; otherwise it keeps its earlier value, which is null on the first pass.
	 */
	AdjustmentType_Id adjustmentType_Id;
	/**
	 * Holds the resolved cancel reason that is passed to every cancel call. Like the type id, it
	 * is replaced only when the parameter names an existing reason.
	 */
	AdjustmentCancelReason adjustmentCancelReason;

	@Override
	public String getNextCaseStatus() {

		// Returns null, so this algorithm supplies no next status.
		return null;
	}

	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {

		this.toDoCase = toDoCase;
	}

	/**
	 * The original status is ignored; nothing in invoke depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	@Override
	public void invoke() {



		// The case must carry an account id, because every later query is scoped to this account.
		account = toDoCase.getAccountId().getEntity();




		Query<ServiceAgreement> saQuery = this
				.createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", account);
		List<ServiceAgreement> saList = saQuery.list();

		if (notNull(saList)) {
			for (ServiceAgreement agreement : saList) {

				// The service type id and the agreement type code are both trimmed and compared
				// without regard to case. An agreement passes only if its service type is "M" and
				// its type is one of the four fee types.
				if ((agreement.getServiceAgreementType().getServiceType().getId().getIdValue()
						.toString()).trim()
						.equalsIgnoreCase("M"))
					
						 if ((agreement
								.getServiceAgreementType().fetchIdSaType()).trim()
								.equalsIgnoreCase("DV-AFEE") ||(agreement
										.getServiceAgreementType().fetchIdSaType()).trim()
								.equalsIgnoreCase("MV-AFEE")||(agreement
										.getServiceAgreementType().fetchIdSaType()).trim()
								.equalsIgnoreCase("PU-AFEE")||(agreement
										.getServiceAgreementType().fetchIdSaType()).trim()
								.equalsIgnoreCase("PV-AFEE")) {
				
					
					
						

						serviceAgreement=agreement;
						// Resolves the parameters again for each matching agreement, so the query
						// below always binds the current field values.
						validateParameters();
						Query<QueryResultRow> adjQuery = this
								.createQuery(" from Adjustment adj where adj.serviceAgreement=:serviceAgreement  and adj.adjustmentType=:adjType  and adj.adjustmentStatus=:adjStatusLookUp ");
						adjQuery.bindEntity("serviceAgreement", serviceAgreement);
						adjQuery.bindId("adjType", adjustmentType_Id);
						// Only adjustments in FROZEN status are considered; adjustments in any
						// other status are left untouched.
						adjQuery.bindLookup("adjStatusLookUp", AdjustmentStatusLookup.constants.FROZEN);
						adjQuery.addResult("adjustmentCreationDate", "adj.creDt");
						adjQuery.addResult("AdjustmentId", "adj.id");
						// Sorts by creation date descending, so firstRow is the newest match. For
						// example, of two frozen adjustments the one created later is cancelled
						// and the older one stays frozen.
						adjQuery.orderBy("adjustmentCreationDate", -1);
						// When no frozen adjustment matches, both the cancellation and the
						// linked-adjustment step are skipped for this agreement.
						if (notNull(adjQuery.firstRow())) {
							QueryResultRow resultRow = adjQuery
									.firstRow();

							 // Reads the id through the "AdjustmentId" result alias that was
							 // registered with addResult.
							 adjustment_Id = (Adjustment_Id) resultRow
									.get("AdjustmentId");
							logger.info("Adjustment Id11" + adjustment_Id);
							adjustment= adjustment_Id.getEntity();
							logger.info("Adjustment Id" + adjustment);
							adjustment.cancel(adjustmentCancelReason);
							logger.info("Adjustment Cancelled");

						
						
						// Cancel the adjustments linked to the cancelled one
						PreparedStatement preparestatement = createPreparedStatement(" select adj_id from ci_adj_char where char_type_cd='CM_ADJID' and char_val_fk1=:adjId");
						// Binds the cancelled adjustment's id as a string, which the query
						// compares against the char_val_fk1 foreign-key value.
						preparestatement.bindString("adjId", adjustment_Id.getIdValue(), "char_val_fk1");
						List<SQLResultRow> result = preparestatement.list();

						if (notNull(result)) {
							for (SQLResultRow row : result) {
								// The column is read as uppercase ADJ_ID, even though the select
								// list names it in lowercase.
								String adjustmentids = row.getString("ADJ_ID");
								 logger.info("Adjustment_Id***"
								 +adjustmentids);
								 
								 // Each linked id is wrapped and loaded as an entity, then
								 // cancelled with the same reason as the parent adjustment.
								 Adjustment_Id adjustmentId = new Adjustment_Id(adjustmentids);
								 logger.info("Adjustment_Id 2***"
										 +adjustmentId);
								 Adjustment adjid= adjustmentId.getEntity();
								 
										adjid.cancel(adjustmentCancelReason);
										logger.info("child Adjustment Cancelled");
							}
						}
						}
					
				}
			}

		}


	}
	/**
	 * Each getter reports a missing required parameter when its value is null. Each value is
	 * trimmed and turned into an id, and a field is assigned only if that id resolves to an
	 * existing entity.
	 */
	private void validateParameters() {
	

		if(notNull(getAdjustmentType())){
			AdjustmentType_Id type_Id = new AdjustmentType_Id(getAdjustmentType().trim()); 
			if(notNull(type_Id.getEntity())){
				adjustmentType_Id=type_Id;
			}
		}
		if(notNull(getAdjustmentCancelReason())){
			AdjustmentCancelReason_Id reason_Id=new AdjustmentCancelReason_Id(getAdjustmentCancelReason().trim());
			if(notNull(reason_Id.getEntity())){
				adjustmentCancelReason=reason_Id.getEntity();
			}
		
		}
	}

	
}
