/*
 * Validates a to-do case entering a status, based on the case's account. invoke finds the
 * account's service agreement whose type code is the first two characters of the division plus
 * "-LPSC". A positive current balance on that agreement leads to validateCategory; otherwise an
 * error is added. validateCategory picks an active or reactivated agreement of service type E,
 * reads its PUROFSUP characteristic and checks it against the configured supply type list; on a
 * match it checks the registration window. invoke ends by summing the account's financial
 * transactions into an OTSAMOUN case characteristic. accId is set in invoke and used by the other
 * methods, so they rely on invoke having run first.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmOtsEnterStatusValidation_Impl extends CmOtsEnterStatusValidation_Gen implements EnterStatusValidationAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmOtsEnterStatusValidation_Impl.class);
	ToDoCase todoCase;
	Account_Id accId;
	
	ServiceAgreement serviceAgreement;
	ServiceAgreement ProcessSA;
	/**
	 * Set by validateCategory to the last active or reactivated service agreement of service type
	 * E.
	 */
	ServiceAgreement utilitySA;
		@Override
	public void setCase(ToDoCase todoCase) {
		this.todoCase=todoCase;
		
	}
	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
		
		
	}
	@Override
	public void invoke() {
		accId=todoCase.getAccountId();	
        Account account=accId.getEntity();
    	CisDivision_Id divId = account.getDivisionId();
    	ServiceAgreement saLpsc=null;
    	// For a division id "ABCD" the type code becomes "AB-LPSC"; the division id must have at
    	// least two characters.
    	String saId = divId.getIdValue().substring(0, 2).concat("-LPSC");
		logger.debug(new StringBuilder("Account id for OTS Registration: ").append(accId).toString());
        Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1 and sa.serviceAgreementType.id=:satId");
        saQuery.bindEntity("account1", accId.<Account>getEntity());
        saQuery.bindId("satId", new ServiceAgreementType_Id(divId,saId));
        if (!isNull(saQuery.firstRow())) {
        	saLpsc = saQuery.firstRow();
        }
        else
        {
        	addError(MessageRepository.billError());
        }
        logger.debug(new StringBuilder("LPSC Amount ")
				.append(saLpsc.getCurrentBalance()).toString());
		// Only a strictly positive balance proceeds to the category check; a zero or negative
		// balance adds invalidLpscAmt.
		if(saLpsc.getCurrentBalance().isGreaterThan(Money.ZERO))
		{
			validateCategory();
		}
		else
		{
			addError(MessageRepository.invalidLpscAmt());
		}
		// This call sits outside the if/else, so it is reached after either branch completes.
		setOutstngAmntChar();
	}
	@Override
	public void setOutstngAmntChar() {
		StringBuilder query=new StringBuilder();
		PreparedStatement preparedStatement = null;
		String totalAmnt = "";
		// Sums cur_amt over financial transactions of the account's service agreements with
		// service type E and status flag 20. Types BS and AD count only when they carry a
		// non-blank bill id, while BX, AX, PS and PX always count. nvl makes the sum 0 when
		// nothing matches.
		query.append( "select nvl(sum(cur_amt),0) A_VAL from ci_ft ft where sa_id in"
					)
					.append(" (select sa.sa_id from ci_sa sa, ci_sa_type sat where sa.acct_id= :ACCOUNT_ID")
					.append( " and sat.svc_type_cd='E' and sat.sa_type_cd = sa.sa_type_cd and sa.sa_status_flg='20')")
					.append( " and (")
					.append( "(ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null)")
					.append( " OR ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX'))");
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("ACCOUNT_ID", accId.getIdValue(), "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for(SQLResultRow row:sqlRowList) {
			totalAmnt = row.getBigDecimal("A_VAL").toString();
		}
		logger.debug(new StringBuilder("Outstanding Amount: ").append(totalAmnt).toString());


		CharacteristicType_Id chartype = new CharacteristicType_Id("OTSAMOUN");
		// A new case characteristic, keyed by type OTSAMOUN, this case and sequence 50, holds the
		// total as an ad hoc value.
		CaseCharacteristic_Id caseCharId=new CaseCharacteristic_Id(chartype, todoCase.getId(), new BigInteger("50"));
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharId);
		caseCharDto.setAdhocCharacteristicValue(totalAmnt);
		caseCharDto.newEntity();
		if(preparedStatement!=null) {
			preparedStatement.close();
			preparedStatement = null;
		}
	}
	@Override
	public void validateCategory() {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", accId.<Account>getEntity());

		for(ServiceAgreement serviceAgreement : saQuery.list()) {
			// Service type ids are trimmed before the case-insensitive compare with E, and later
			// matches replace earlier ones.
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")) {
				if(serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()) {
					this.utilitySA = serviceAgreement;
				}
			}
		}
		// When no agreement qualifies, the check ends here with invalidCategory, before any
		// purpose or date check.
		if(this.utilitySA == null) {
			addError(MessageRepository.invalidCategory());
			return;
		}
		String purphaseSupply = null;
		for(ServiceAgreementCharacteristic saChar : this.utilitySA.getCharacteristics()) {
			// If the agreement has several PUROFSUP characteristics, the last one read is kept.
			if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP")) {
				purphaseSupply=saChar.getCharacteristicValue().trim();
			}
		}
		logger.debug(new StringBuilder("Supply Type: ").append(purphaseSupply).toString());
	String supplyTypeList = getSupplyTypeList();
	String[] supplyType = supplyTypeList.split(",");
		int supplyTypeFlagVal =0;
		for (int i =0; i < supplyType.length;i++) {
			// A null purpose never equals a list entry, so it falls through to the invalidCategory
			// error. On the first match the date window is checked once and the loop stops.
			if( supplyType[i].equalsIgnoreCase(purphaseSupply))
			{
				validateRegistrationDate();
				supplyTypeFlagVal=1;
				
				break;
			}
			
		}

		if(supplyTypeFlagVal == 0) {
			addError(MessageRepository.invalidCategory());
		}
		
	
	}
	@Override
	public void validateRegistrationDate() {

        Date endDate = null;
		Date startDate = null;
		try {
			 endDate = new DateFormat("dd-MM-yyyy").parseDate(getRegistrationEndDate());
			 startDate = new DateFormat("dd-MM-yyyy").parseDate(getRegistrationStartDate());
		} catch (DateFormatParseException e) {
			e.printStackTrace();
			addError(MessageRepository.invalidRegDate());
			return;
		}
		
		// The window is inclusive at both ends because isAfter and isBefore are strict. If either
		// parameter fails to parse, invalidRegDate is added and this check is skipped.
		if ( getSystemDateTime().getDate().isAfter(endDate) || getSystemDateTime().getDate().isBefore(startDate))
		{
			addError(MessageRepository.invalidRegDate());	
		}
	}
	
}
