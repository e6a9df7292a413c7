/*
 * Charges for a completed field activity when it carries a positive Field Charges amount: it finds
 * a service agreement linked to the activity's service point and picks a charge SA type from that
 * account's CIS division. It then finds an SA of that type on the account, or creates one. An
 * adjustment is then raised on that SA through the C1-CreateAdjustmentWithAppr business service,
 * and its ID is stored as a characteristic on the to-do case named by the activity's CASEID
 * characteristic. setFieldActivity must run before invoke. The fields carry values between invoke,
 * setAdjustment and createCaseCharacteristic within one run.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateAdjForFieldServiceCharge_Impl
	extends CmCreateAdjForFieldServiceCharge_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	
	/**
	 * Set by setFieldActivity; invoke and createCaseCharacteristic both read it, so it must be set
	 * before invoke.
	 */
	FieldActivity fieldactivity;
	PreparedStatement preparedStatement = null;
	ToDoCase_Id case_Id;
	ServicePointType_Id spt_Id;
	ServicePoint_Id sp_Id;
	CaseCharacteristic cs_Char;
	String chargeSaType;
	BigDecimal field_Amt;
	String spid;
	String said;
	String chargeSaId;
	ServiceAgreement serviceAgreement;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreement_Id chargeSa_Id;
	CisDivision_Id cisDivision_Id = null;
	Account_Id account_Id;
	String cisDiv;
	String caseId;
	/**
	 * Written by setAdjustment from the business service response and read by
	 * createCaseCharacteristic, which is why setAdjustment calls that method only after assigning
	 * it.
	 */
	String adjId;
	public void setFieldActivity(FieldActivity fieldActivity) {
		this.fieldactivity = fieldActivity;
	}

	
	public void invoke() {
		// Only the characteristic whose type equals the Field Charges parameter is used; any other
		// characteristic on the activity is skipped.
		FieldActivityCharacteristics f_Chars = this.fieldactivity.getId().getEntity().getCharacteristics();
		for (FieldActivityCharacteristic faChar : f_Chars) {
			if (faChar.fetchIdCharacteristicType().equals(this.getFieldCharges())) {
				if(notNull(faChar.getAdhocCharacteristicValue())) {
					this.field_Amt = new BigDecimal(faChar.getAdhocCharacteristicValue());
					// intValue truncates, so "150.75" becomes 150 and passes, while "0.5" becomes
					// 0 and no charge is made.
					if(this.field_Amt.intValue()>0) {
					spid = this.fieldactivity.getServicePoint().getId().getIdValue().trim();
					if(notNull(spid)) {
					// Only the first SA linked to the service point is used, as firstRow returns
					// one row.
					String query = "select SA_ID from ci_sa_sp where sp_id=:spId";
					preparedStatement = createPreparedStatement(query.toString());
					preparedStatement.bindString("spId", spid, "SP_ID");
					SQLResultRow saRow = preparedStatement.firstRow();
					said = saRow == null ? null : saRow.getString("SA_ID");
					if(notNull(said)) {					
					serviceAgreement_Id = new ServiceAgreement_Id(said);
					serviceAgreement = serviceAgreement_Id.getEntity();
					if(notNull(serviceAgreement)) {
						cisDiv = serviceAgreement.getAccount().getDivisionId().getIdValue().trim();
						account_Id = serviceAgreement_Id.getEntity().getAccount().getId();
						// Charge SA type configured for the account's CIS division
						if(cisDiv.equals(this.getCISDivision1().getId().getIdValue().trim())) {
							chargeSaType = this.getSAType1().toString();
						}
						// These checks are not else-if, so if two division parameters hold the
						// same ID the later SA type wins; when none matches, chargeSaType keeps
						// whatever value it already held.
						if(cisDiv.equals(this.getCISDivision2().getId().getIdValue().trim())) {
							chargeSaType = this.getSAType2().toString();
						}
						if(cisDiv.equals(this.getCISDivision3().getId().getIdValue().trim())) {
							chargeSaType = this.getSAType3().toString();
						}
						if(cisDiv.equals(this.getCISDivision4().getId().getIdValue().trim())) {
							chargeSaType = this.getSAType4().toString();
						}
						// Looks for an SA on the same account with the chosen type and a status
						// flag of 10 or 20.
						String query1 = "select sa_id from ci_sa where acct_id=:acctId and  sa_type_cd=:saTypeCd"
								+" and sa_status_flg in('10','20')";
						preparedStatement = createPreparedStatement(query1.toString());
						preparedStatement.bindString("acctId", account_Id.getIdValue(), "ACCT_ID");
						preparedStatement.bindString("saTypeCd", chargeSaType, "SA_TYPE_CD");
						// With no rows, chargeSaId is not reassigned, and the existence check on
						// the next lines decides between reusing an SA and creating one.
						if(preparedStatement.list().size()>0)
						chargeSaId = preparedStatement.firstRow().getString("SA_ID");
						chargeSa_Id = new ServiceAgreement_Id(chargeSaId);
						if(notNull(chargeSa_Id.getEntity())) {
							// An existing charge SA takes the adjustment directly.
							setAdjustment(chargeSaId, this.getCAdjustmentType().getId().getIdValue(), this.field_Amt);
						}
						else {		
							// No charge SA found for the account: create one
							ServiceAgreement sa = null;
							// Start date and CIAC review date both take the system date, currency
							// comes from the account, and the SA type is keyed by the account's
							// division and the chosen type code.
							ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
							sadto.setAccountId(account_Id);
							sadto.setBusinessActivityDescription("TEST");
							sadto.setCiacReviewDate(getSystemDateTime().getDate());
							sadto.setCurrencyId(account_Id.getEntity().getCurrency().getId());
							sadto.setCustomerRead(CustomerReadLookup.constants.YES);
							sadto.setStartDate(getSystemDateTime().getDate());
							sadto.setStartDate(getSystemDateTime().getDate());
							sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
							sadto.setAreEstimatesAllowed(Bool.FALSE);
							sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(new CisDivision_Id(cisDiv), chargeSaType));
							// A failure to create the SA is printed and rethrown as a
							// RuntimeException, so no adjustment is attempted.
							try {
							 sa = sadto.newEntity();
							} catch (Exception e) {
								e.printStackTrace();
								if (e instanceof RuntimeException) throw (RuntimeException) e;
								throw new RuntimeException(e);
							}
							setAdjustment(sa.getId().getIdValue().toString().trim(), this.getCAdjustmentType().getId().getIdValue().trim(), this.field_Amt);
						}
					}
				}
					else {
						// Reached when no SA is linked to the service point.
						addError(MessageRepository.servicePointRequired(fieldactivity.getId().getIdValue()));
					}
				}
					else {
						// Reached when the service point ID is blank after trimming.
						addError(MessageRepository.servicePointRequired(fieldactivity.getId().getIdValue()));
					}
			}	
			}
		}
		}
	}	

	/**
	 * Builds a request whose root element names the business service, with the SA ID, adjustment
	 * type and amount as child text; an amount of 150.75 is sent as "150.75". The adjustmentId
	 * from the response goes into adjId before the case characteristic is written.
	 */
	private void setAdjustment(String adjSA, String adjType, BigDecimal adjFee) {
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(adjSA.trim());
		root.addElement("adjustmentType").addText(adjType.trim());
		root.addElement("adjustmentAmount").addText(adjFee.toString());
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
		adjId = root.element("adjustmentId").getStringValue().trim();
		createCaseCharacteristic();
	}  
	
	private void createCaseCharacteristic() {
		FieldActivityCharacteristics faChars = this.fieldactivity.getId().getEntity().getCharacteristics();
		for (FieldActivityCharacteristic faChar: faChars) {
			// Matching is case-insensitive, and with several CASEID characteristics the last one
			// iterated supplies the case ID.
			if(faChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CASEID")) {
				caseId = faChar.getCharacteristicValueForeignKey1();
			}
	}
		ToDoCase_Id toDoCase = new ToDoCase_Id(caseId);
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		// The sequence starts at 1 and moves past any characteristic already recorded for the same
		// case and type.
		BigInteger seqNum = BigInteger.ONE;
		CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(new CharacteristicType_Id(this.getAdjustmentId().getId().getIdValue()), toDoCase, seqNum);
		// If sequences 1 and 2 already exist for this case and type, the loop checks 1, 2 and 3
		// and settles on 3.
		while (notNull(caseCharacteristic_Id.getEntity())) {
			seqNum = seqNum.add(BigInteger.ONE);
			caseCharacteristic_Id = new CaseCharacteristic_Id(new CharacteristicType_Id(this.getAdjustmentId().getId().getIdValue()), toDoCase, seqNum);
		}

		characteristic_DTO.setId((EntityId)caseCharacteristic_Id);
		// The adjustment ID is stored as the characteristic's first foreign-key value, under the
		// type given by the Adjustment Id parameter.
		characteristic_DTO.setCharacteristicValueForeignKey1(adjId);
		characteristic_DTO.setVersion(BigInteger.ONE.intValue()); 
		try {
			// A failed create is printed and not rethrown, so invoke still completes without the
			// characteristic.
			characteristic_DTO.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
