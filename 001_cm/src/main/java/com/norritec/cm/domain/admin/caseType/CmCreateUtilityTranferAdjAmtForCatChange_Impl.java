/*
 * Serves as an enter-status case algorithm that moves balances from an old service agreement to a
 * new one when a case records a category change. invoke reads the case characteristics to get the
 * old and new SA ids and the kind of change. For a position change or an unmetered-to-metered
 * change, it moves the old utility SA's positive balance to the new SA through a frozen transfer
 * adjustment. It then does the same for each pair of linked sub SAs whose SA types match. setCase
 * must run before invoke, and the results carry over between calls in instance fields.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmCreateUtilityTranferAdjAmtForCatChange_Impl extends
		CmCreateUtilityTranferAdjAmtForCatChange_Gen implements
		EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory
			.getLogger(CmCreateUtilityTranferAdjAmtForCatChange_Impl.class);
	/**
	 * Set by setCase and dereferenced at the start of invoke, so a null case there fails on the
	 * first line.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Taken from foreign key 1 of the characteristic whose type matches the configured new-SA
	 * type; it stays null when the case has no such characteristic.
	 */
	String newSA = null;
	String oldSA = null;
	ServiceAgreement newUtySA = null;
	ServiceAgreement oldUtySA = null;
	ServiceAgreement oldSubSA = null;
	ServiceAgreement newSubSA = null;
	/**
	 * These flags are only ever switched to TRUE in invoke, never back to FALSE.
	 */
	Bool isSTTypeCodeChange = Bool.FALSE;
	Bool isSAChange = Bool.FALSE;
	Bool isUnMeteredtoMetered = Bool.FALSE;

	public CmCreateUtilityTranferAdjAmtForCatChange_Impl() {
	}

	@Override
	public String getNextCaseStatus() {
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

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	@Override
	public void invoke() {
		CaseCharacteristic caseChar = null;
		// Characteristic type codes are compared trimmed and case-insensitively. If two
		// characteristics match the same type, the later one in iteration order wins.
		for (Iterator<CaseCharacteristic> localIterator1 = toDoCase
				.getCharacteristics().iterator(); localIterator1.hasNext();) {
			caseChar = localIterator1.next();
			if (caseChar
					.fetchIdCharacteristicType()
					.getId()
					.getIdValue()
					.trim()
					.equalsIgnoreCase(
							getNewSACharTypeName().getId().getIdValue().trim())) {
				newSA = caseChar.getCharacteristicValueForeignKey1().trim();
			}
			if (caseChar
					.fetchIdCharacteristicType()
					.getId()
					.getIdValue()
					.trim()
					.equalsIgnoreCase(
							getOldSACharTypeName().getId().getIdValue().trim())) {
				oldSA = caseChar.getCharacteristicValueForeignKey1().trim();
			}
			// The CATCHNGT value chooses the flag, and several CATCHNGT characteristics can raise
			// more than one flag.
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
					.trim().equalsIgnoreCase("CATCHNGT")) {
				if (caseChar.getCharacteristicValue().trim()
						.equalsIgnoreCase("STTYPECODE")) {
					isSTTypeCodeChange = Bool.TRUE;
				} else if (caseChar.getCharacteristicValue().trim()
						.equalsIgnoreCase("POSCHANGE")) {
					isSAChange = Bool.TRUE;
				} else if (caseChar.getCharacteristicValue().trim()
						.equalsIgnoreCase("UNMTRTOMTR")) {
					isUnMeteredtoMetered = Bool.TRUE;
				}
			}
		}
		// Only these two kinds of change lead to transfers; any other case passes through with no
		// effect.
		if (isSAChange.isTrue() || (isUnMeteredtoMetered.isTrue())) {
			newUtySA = new ServiceAgreement_Id(newSA)
					.getEntity();
			oldUtySA = new ServiceAgreement_Id(oldSA)
					.getEntity();

			if (isNull(newUtySA) || isNull(oldUtySA)) {
				addError(MessageRepository.dataRequired("Old/New SA id on Case Chars"));
			}
			// Only the old SA is null-checked here, so the later steps still use newUtySA as the
			// transfer target and for its own sub SA lookup.
			if (notNull(oldUtySA)) {

				// Only a positive debit moves: a balance of 150.00 creates a 150.00 adjustment on
				// the old SA that is transferred to the new one, while a balance of 0 or a credit
				// is left as it is.
				if (oldUtySA.getCurrentBalance().isGreaterThan(
						new Money("0"))) {
					createTransferAdjustment(
							oldUtySA,
							getAdjustmentTypeName().trim(),
							oldUtySA.getCurrentBalance().getAmount().toString(),
							newUtySA);
				}

				List<SQLResultRow> oldSubSaList = getLinkedSubSa(oldUtySA);
				logger.info(new StringBuilder(
						"****list of oldSubSaList****")
						.append(oldSubSaList.size()).toString());

				List<SQLResultRow> newSubSaList = getLinkedSubSa(newUtySA);
				logger.info(new StringBuilder(
						"****list of newSubSaList****")
						.append(newSubSaList.size()).toString());

				String oldSaId = "";
				String newSaId = "";

				// Every old sub SA is compared with every new one, so 2 old and 3 new sub SAs give
				// 6 comparisons. When there are no sub SAs on either side, no sub SA transfer is
				// made.
				if (oldSubSaList.size() > 0 && newSubSaList.size() > 0) {
					for (SQLResultRow row : oldSubSaList) {
						oldSaId = row.getString("SA_ID").trim();
						logger.info(new StringBuilder("*****oldSaId*****")
								.append(oldSaId).toString());

						for (SQLResultRow row1 : newSubSaList) {

							newSaId = row1.getString("SA_ID").trim();
							logger.info(new StringBuilder("*****newSaId*****")
									.append(newSaId).toString());

							String oldSubSaType = (new ServiceAgreement_Id(
									oldSaId).getEntity())
									.getServiceAgreementType().getId()
									.getSaType().trim();
							logger.info(new StringBuilder(
									"old utility sub sa type*********").append(
									oldSubSaType).toString());

							String newSubSaType = (new ServiceAgreement_Id(
									newSaId).getEntity())
									.getServiceAgreementType().getId()
									.getSaType().trim();
							logger.info(new StringBuilder(
									"new utility sub sa type*********").append(
									newSubSaType).toString());

							// A matched pair transfers the old sub SA's whole current balance with
							// no sign check, re-reading the entity for both the SA and its
							// balance.
							if (oldSubSaType.equalsIgnoreCase(newSubSaType)) {
								logger.info("****Inside sub sa type matched**********");
								createTransferAdjustment(
										new ServiceAgreement_Id(
												oldSaId).getEntity(),
										getAdjustmentTypeName().trim(),
										(new ServiceAgreement_Id(
												oldSaId).getEntity())
												.getCurrentBalance()
												.getAmount().toString(),
										new ServiceAgreement_Id(
												newSaId).getEntity());
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Builds a frozen adjustment on adjSA for the amount parsed from adjFee, dated with the system
	 * date, rejecting zero amounts and pointing the transfer at tradjSA. It returns the created
	 * adjustment, or null when a zero-amount creation fails.
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA,
			String adjType, String adjFee, ServiceAgreement tradjSA) {
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory
				.newInstance();
		try {
			frozenAdj.setServiceAgreement(adjSA);
			frozenAdj
					.setAdjustmentType(new AdjustmentType_Id(
							adjType).getEntity());
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.FALSE);
			frozenAdj.setTransferServiceAgreement(tradjSA);
			adjSA.createFrozenAdjustment(frozenAdj);
		} catch (Exception e) {
			// Checked exceptions are wrapped in a RuntimeException so that the failure still
			// propagates out of invoke.
			e.printStackTrace();
			// A sub SA pair is transferred whatever its balance, so the zero amount that is
			// refused for a settled sub SA is skipped; any other failure is thrown.
			if (new Money(adjFee).isZero()) {
				return null;
			}
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
		return frozenAdj.getAdjustment();
	}

	/**
	 * Returns the sa_id rows of SAs whose sa_rel_id is a relationship held by the given utility
	 * SA, in the order the database gives them.
	 */
	private List<SQLResultRow> getLinkedSubSa(ServiceAgreement utilitySa) {
		logger.info("******Inside getLinkedSubSa method start*******");
		String saId = "";
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder()
						.append(" select ci_sa.sa_id from ci_sa , ci_sa_rel where ci_sa.sa_rel_id = ci_sa_rel.sa_rel_id and ci_sa_rel.sa_id = :UtilSAID")
						.toString());

		// The bind needs a StringId, so the SA's id is cast to one.
		preparedStatement.bindId("UtilSAID",
				(StringId) (utilitySa).getId());
		List<SQLResultRow> contQtyList = preparedStatement
				.list();
		// The size logged here comes from running the statement a second time.
		logger.info(new StringBuilder(
				"size of list>>>>>>>>>")
				.append(preparedStatement.list().size()).toString());
		logger.info("******Inside getLinkedSubSa method end*******");
		return contQtyList;
	}
}
