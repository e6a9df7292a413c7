/*
 * Enter-status check for a case. invoke first scans every service agreement of the case's account
 * to pick out the deposit, utility, registration and processing agreements. It then runs only the
 * checks whose soft parameters read YES. These checks add errors when the processing, deposit or
 * registration agreement still has a positive balance, or when meter monitoring and replacement
 * are both on but the case's replacement characteristic reads NO. setCase must run before invoke,
 * because both the account query and the characteristic lookup use the stored case, and the
 * next-status accessors all return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

import java.util.Iterator;
import java.util.List;

public class CmCategoryChangeCaseMonitor_Impl extends
	CmCategoryChangeCaseMonitor_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Holds the last agreement visited by getServiceAgreements; invoke does not read it.
	 */
	private ServiceAgreement serviceAgreement;
	/**
	 * These four are filled by getServiceAgreements. Each stays null when no agreement of the
	 * account fits its rule, and when several fit, the last one in query order is kept.
	 */
	private ServiceAgreement ProcessSA;
	private ServiceAgreement depositSA;
	private ServiceAgreement utilitySA;
	private ServiceAgreement regisSA;
	private ToDoCase todoCase;
	/**
	 * Reassigned on each getCaseCharData call.
	 */
	private PreparedStatement preparedStatement;

	/**
	 * Whole-number balances from intValue, kept between the steps of invoke.
	 */
	int proSABal;

	int depSABal;

	int regSaAal;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	public void invoke() {

		// Must run before the checks below, which read the agreements it assigns.
		getServiceAgreements();

		// CheckNull turns an unset parameter into an empty value, so it compares as not YES; the
		// comparison ignores case, so yes also enables the check.
		if (CommonUtils.CheckNull(getProcessingFeeYesOrNo()).trim()
			.equalsIgnoreCase("YES")) {

			// Without an agreement classified as processing an error is added. intValue
			// truncates the balance, so 0.75 owed becomes 0 and raises no error.
			if (ProcessSA == null) {
				addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
			}
			// The balance is read from the entity fetched again through the agreement's id. For
			// example, 12.40 owed becomes 12, which is above zero and adds the unpaid-fee error,
			// while a credit of -5 adds nothing.
			proSABal = ProcessSA.getId().getEntity()
				.getCurrentBalance().getAmount().intValue();

			if (proSABal > 0) {
				addError(MessageRepository
					.ncCaseExitMonitor("--ProcessingFEE not paid"));
			}
		}

		if (CommonUtils.CheckNull(getEstimationFeeYesOrNO()).trim()
			.equalsIgnoreCase("YES")) {

			// The estimation check needs both the deposit and the registration agreement.
			if (depositSA == null || regisSA == null) {
				addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
			}
			depSABal = depositSA.getId().getEntity()
				.getCurrentBalance().getAmount().intValue();

			regSaAal = regisSA.getId().getEntity()
				.getCurrentBalance().getAmount().intValue();

			// Each positive balance adds its own error carrying the truncated amount, so 250.90
			// owed gives "--Estimate 250 not paid".
			if (depSABal > 0) {
				addError(MessageRepository.ncCaseExitMonitor(
					"--Estimate " + depSABal + " not paid"));

			}

			if (regSaAal > 0) {
				addError(MessageRepository.ncCaseExitMonitor(
					"--Estimate " + regSaAal + " not paid"));

			}
		}

		// Because && stops early, the characteristic type and the database lookup are reached only
		// after both parameters read YES. A missing characteristic row yields an empty value,
		// which is not NO, so it adds no error.
		if (CommonUtils.CheckNull(getMeterMonitorYesOrNO()).trim()
			.equalsIgnoreCase("YES")
			&& CommonUtils.CheckNull(getMeterReplacementYesOrNO()).trim()
				.equalsIgnoreCase("YES")
			&& getCaseCharData(getMeterReplacementCharType().getId()
				.getIdValue()).equalsIgnoreCase("NO")) {
			addError(MessageRepository.inValidForMeterReplacement(
				"Merter Replacement Check is Required"));
		}

	}

	/**
	 * This method will return characteristic value from CORRESPONDING case
	 * instance and characteristic type
	 * 
	 * @param charType
	 * @return String
	 */

	private String getCaseCharData(String charType) {
		// Stays null until a row flagged ADV or DFV is seen.
		String cValue = null;
		// Joins the case's characteristics of the given type to the characteristic type table, so
		// the type's flag shows whether the value is in the ad hoc column or the predefined
		// column.
		preparedStatement = createPreparedStatement(
			"select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL "
				+ ",case.CHAR_TYPE_CD "
				+ "from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where "
				+ "(case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) "
				+ "and case.CASE_ID =:caseId ");

		preparedStatement.bindId("caseId", (StringId) todoCase.getId());
		preparedStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		final List<SQLResultRow> rows = preparedStatement.list();

		if (rows.size() > 0) {

			// When several rows match, each ADV or DFV row overwrites cValue, so the last such row
			// decides.
			for (SQLResultRow seqrow1 : rows) {

				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString()
					.trim();

				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = seqrow1.getString("CHAR_VAL");
				}

			}

		}

		// With no ADV or DFV row, cValue is still null here and an empty value is returned.
		return CommonUtils.CheckNull(cValue).trim();
	}

	/**
	 * Sorts each agreement by service type and special role. Type M with a cash-deposit role
	 * becomes depositSA, and type E with a blank role becomes utilitySA. Type M with a blank role
	 * is further sorted by the PROCFEE characteristic of its agreement type.
	 */
	private void getServiceAgreements() {
		Query<ServiceAgreement> saQuery = createQuery(
			"from ServiceAgreement sa where sa.account=:account1");

		saQuery.bindEntity("account1",
			(SimpleKeyedBusinessEntity) todoCase.getAccountId().getEntity());

		// The loop variable shares the field's name, and the line below copies it into the field
		// on every pass.
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			this.serviceAgreement = serviceAgreement;

			if (serviceAgreement.getServiceAgreementType().getServiceType()
				.getId().getIdValue().toString().trim()
				.equalsIgnoreCase("M")) {
				if ((serviceAgreement.getServiceAgreementType()
					.getSpecialRole()).isCashDeposit()) {
					depositSA = serviceAgreement;
				}
			}

			if (serviceAgreement.getServiceAgreementType().getServiceType()
				.getId().getIdValue().toString().trim()
				.equalsIgnoreCase("E")) {
				if ((serviceAgreement.getServiceAgreementType()
					.getSpecialRole()).isBlankLookupValue()) {
					utilitySA = serviceAgreement;
				}
			}

			if (serviceAgreement.getServiceAgreementType().getServiceType()
				.getId().getIdValue().toString().trim()
				.equalsIgnoreCase("M")) {

				if ((serviceAgreement.getServiceAgreementType()
					.getSpecialRole()).isBlankLookupValue()) {

					// Loads the agreement type through its division and type id to read that
					// type's characteristics.
					ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(
						serviceAgreement.getServiceAgreementType()
							.fetchIdDivision().getId(),
						serviceAgreement.getServiceAgreementType()
							.fetchIdSaType().toString())
								.getEntity()).getCharacteristics();

					Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars
						.iterator();

					while (saTypeItr.hasNext()) {
						ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr
							.next();

						// PROCFEE set to NO marks the registration agreement and PROCFEE set to
						// YES marks the processing one.
						if (saTypeChar.fetchIdCharacteristicType().getId()
							.getIdValue().trim()
							.equalsIgnoreCase("PROCFEE")) {
							// An agreement whose PROCFEE value is neither YES nor NO is assigned
							// to neither registration nor processing.
							if (serviceAgreement.getServiceAgreementType()
								.getSpecialRole().isBlankLookupValue()
								&& saTypeChar.getCharacteristicValue().trim()
									.equalsIgnoreCase("NO")) {
								regisSA = serviceAgreement;
							}

							if (serviceAgreement.getServiceAgreementType()
								.getServiceType().getId().getIdValue().toString()
								.trim().equalsIgnoreCase("M")) {
								if (serviceAgreement.getServiceAgreementType()
									.getSpecialRole().isBlankLookupValue()
									&& saTypeChar.getCharacteristicValue().trim()
										.equalsIgnoreCase("YES")) {
									ProcessSA = serviceAgreement;
								}
							}
						}

					}
				}

			}

		}
	}
}
