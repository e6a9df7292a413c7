/*
 * Creates an equipment-cost adjustment when a case exits a status. invoke reads the EQMTCOST case
 * characteristic and parses it as a decimal. It then scans the service agreements on the case's
 * account for the one chosen as the target, and sends that agreement, the adjustment type from
 * getEquipmentReplacementAdjustmentType and the cost to the C1-CreateAdjustmentWithAppr business
 * service. Both lookups read the case stored by setCase, so setCase has to be called before
 * invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMLEEquipmentAmountcalculation_Impl extends
		CMLEEquipmentAmountcalculation_Gen implements ExitStatusAlgorithmSpot {
	/**
	 * Set only by setCase; getCaseCharData binds its id and getServiceAgreements binds its
	 * account, so both need it to be set first.
	 */
	private ToDoCase todoCase;
	private PreparedStatement selectStatement;
	/**
	 * Overwritten on each pass of the agreement loop, so after the scan it holds the last
	 * agreement on the account, whether or not that agreement matched.
	 */
	ServiceAgreement serviceAgreement;
	/**
	 * Target of the adjustment; each later matching agreement replaces an earlier one, so with two
	 * matches the one listed second wins.
	 */
	ServiceAgreement regisSA;

	public CMLEEquipmentAmountcalculation_Impl() {
	}

	public void invoke() {

		// The cost may hold a decimal amount; a case without it stops with the required
		// characteristic error before any adjustment is made.
		String eqmtCost=getCaseCharData("EQMTCOST");
		if(isNull(eqmtCost)){
			addError(MessageRepository.caseCharsRequired("EQMTCOST"));
		}
		// Surrounding whitespace is trimmed first, so a stored value such as " 1500.50 " parses as
		// 1500.50.
		BigDecimal cost=new BigDecimal(eqmtCost.trim());
		getServiceAgreements();
		// The adjustment type id is trimmed before it is placed in the request.
		setAdjustment(regisSA,getEquipmentReplacementAdjustmentType().getId().getIdValue().trim(),cost);
	}

	
	/**
	 * Joins the case's characteristic rows with the characteristic type to find which column holds
	 * the value. Flag ADV takes the ad hoc value and DFV takes the predefined value; any other
	 * flag leaves the result unchanged. With several rows, the last row that has a known flag
	 * wins. No rows, or only unknown flags, returns null.
	 */
	private String getCaseCharData(String charType) {
		String cValue=null;
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", (StringId) todoCase.getId());
		selectStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();

		if (rows.size() > 0) {
			for (SQLResultRow row : rows) {
				String charFlg = row.getString("CHAR_TYPE_FLG").toString()
						.trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = row.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = row.getString("CHAR_VAL");
				}
			}
			return cValue;
		}
		return cValue;
		
	}
	
	
	private void getServiceAgreements(){
		
		// Lists every service agreement on the account of the case, in whatever order the query
		// returns them.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", (SimpleKeyedBusinessEntity) todoCase
				.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			this.serviceAgreement = serviceAgreement;
			// Only agreements whose type has service type "M" and a blank special role go on to
			// the characteristic check; the match ignores case and trailing spaces.
			if (serviceAgreement
					.getServiceAgreementType()
					.getServiceType()
					.getId()
					.getIdValue()
					.toString().trim()
					.equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType()
							.getSpecialRole().isBlankLookupValue()) {
			
				// Looks up the agreement type again by its division and type code to read its
				// characteristics.
				ServiceAgreementTypeCharacteristics saTypeChars = new ServiceAgreementType_Id(
						serviceAgreement.getServiceAgreementType()
								.fetchIdDivision().getId(), serviceAgreement
								.getServiceAgreementType().fetchIdSaType()
								.toString()).getEntity().getCharacteristics();
				Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars
						.iterator();
				while (saTypeItr.hasNext()) {
					ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr
							.next();
					// An agreement qualifies when its type carries a PROCFEE characteristic whose
					// value is "NO", ignoring case.
					if (saTypeChar.fetchIdCharacteristicType().getId()
							.getIdValue().trim().equalsIgnoreCase("PROCFEE")
							&& saTypeChar.getCharacteristicValue().trim()
									.equalsIgnoreCase("NO")) {
					this.regisSA = serviceAgreement;
					}
				}
				
			}
		}
		
		
	}
	
	/**
	 * The amount goes out as the decimal's plain text, e.g. adjFee 1500.50 gives "1500.50".
	 */
	private void setAdjustment(ServiceAgreement adjSA, String adjType,BigDecimal adjFee){
		// Builds a request with root C1-CreateAdjustmentWithAppr and three children, saId,
		// adjustmentType and adjustmentAmount, which is then passed to BusinessServiceDispatcher.
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(adjSA.getId().getIdValue());
		root.addElement("adjustmentType").addText(adjType);
		root.addElement("adjustmentAmount").addText(adjFee.toString());

		
		// Writes the request XML to standard output before it is sent.
		System.out.println(root.asXML());
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
		
	}
	
	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;

	}

	public void setNextCaseStatus(CaseStatus caseStatus) {
	
	}
}
