/*
 * Enter-status algorithm that moves a case's account from the agreement in its CC-OLDSA
 * characteristic to the one in CC-NEWSA. invoke loads both agreements and has sasp copy the old
 * service point's stop time and stop meter read onto the new service point's start.
 * addRateSchedule then gives the new agreement the old one's latest rate schedule from that stop
 * date. The soft flag picks the next path: Y activates the new agreement and a sub-agreement and
 * copies two characteristics, while any other non-empty value moves the new agreement's contract
 * quantity, characteristic and start dates to the stop date. stopDateTime (set in sasp) and
 * ccbUtils (set in invoke) are fields that later steps read, so setCase and this call order are
 * required.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmActivateSa_Impl extends CmActivateSa_Gen implements EnterStatusAlgorithmSpot {
	//constants
	
	private static final Logger logger = LoggerFactory.getLogger(CmActivateSa_Impl.class);
	private static final DateTime DateTime = null;
	
	//properties
	MeterRead_Id meterReadId = null;
	/**
	 * Set by setCase; invoke reads the account and characteristics from it, so setCase must come
	 * first.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Created at the start of invoke, and addCharOnSA uses it, so that method only works once
	 * invoke has begun.
	 */
	CCBUtils ccbUtils = null;
	ServiceAgreement oldSa = null;
	ServiceAgreement newSa = null;
	ServiceAgreement subSa;
	ServiceAgreementServicePoint sasp;
	
	String SAId = null;
	String OldSA = null;
	Account_Id accountId;
	/**
	 * Filled in by sasp from the old service point; addRateSchedule, addCharOnSA and the date
	 * update all take their date from it.
	 */
	DateTime stopDateTime;
	Date endDate;
	ServiceAgreement serviceAgreement;
	
	@Override
    public String getNextCaseStatus() 
    {
        // This algorithm supplies no next status, and the two methods below likewise return null.
        return null;
    }
 
    @Override
    public String getNextTransCondition() 
    {
        return null;
    }
	
	@Override
    public Bool getShouldAutoTransition()
    {
		return null;
    }

    @Override
    public void setCase(ToDoCase paramToDoCase) 
    {
        toDoCase = paramToDoCase;
    }
    
    @Override
    public void setCaseOriginalStatus(CaseStatus paramCaseStatus) 
    {
    }

	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		accountId = toDoCase.getAccountId();
		logger.info("Account Id"+accountId);
		// Both characteristic values are agreement ids and are turned into entities just below.
		SAId = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CC-NEWSA").getEntity(), toDoCase);	
		OldSA = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CC-OLDSA").getEntity(), toDoCase);
		logger.info("SA id from case char >>>>>> "+SAId);
		logger.info("Old Sa id from case char>>>>>"+OldSA);
		oldSa = new ServiceAgreement_Id(OldSA).getEntity();
		newSa = new ServiceAgreement_Id(SAId).getEntity();
		
		// sasp must run before addRateSchedule because it sets stopDateTime, which the rate
		// schedule history id is built from.
		sasp(oldSa, newSa);
		
		addRateSchedule(oldSa, newSa);
		
		// Loads the same agreement as newSa by the same id; the activation branch reads its status
		// through this field.
		serviceAgreement = new ServiceAgreement_Id(SAId).getEntity();
		
		// The flag is trimmed and compared ignoring case, so ' y ' takes the activation path and
		// 'N' takes the date update. A value that is empty after trimming takes neither.
		String activateSaFlag = CommonUtils.CheckNull(getActivateSaFlag()).trim();
		if(!StringUtilities.isEmptyOrNull(activateSaFlag)&& !"Y".equalsIgnoreCase(activateSaFlag)){
			updateloadCharId(newSa.getId().getIdValue(),stopDateTime);
		}
		
		if(!StringUtilities.isEmptyOrNull(activateSaFlag)&& "Y".equalsIgnoreCase(activateSaFlag)){
			// An agreement that is already active is left as it is, but the sub-agreement
			// activation and the characteristic copy still run.
			if(!serviceAgreement.getStatus().isActive()){
				
				ServiceAgreement_DTO saDto =  serviceAgreement.getDTO();
					 saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE); 
					 // The status change is written back by handing the edited DTO to the entity
					 // it came from.
					 saDto.getEntity().setDTO(saDto);	
				}
			activateSubSA(accountId.getIdValue().trim());
			addCharOnSA();
		}
		}

	@Override
	public void sasp(ServiceAgreement oldSa, ServiceAgreement newSa) {
	// This local hides the field of the same name. Only the first element the set's iterator
	// returns is used, and a Set gives no order, so with several service points which one is taken
	// is not fixed.
	ServiceAgreementServicePoint sasp = null;
	Set set = oldSa.getServicePoints().asSet();
	Iterator iterator = set.iterator();
	if (iterator.hasNext()) {
		sasp = (ServiceAgreementServicePoint) iterator.next();
		logger.info("sa sp is is "+sasp);
	}
	logger.info("sa sp is is "+sasp);
	
	// The stop values are kept in fields so that later steps share the same date and meter read.
	stopDateTime = sasp.getStopDateTime();
	meterReadId = sasp.getStopMeterReadId();
	setNewSasp(newSa, stopDateTime, meterReadId);
	}

	@Override
	public void setNewSasp(ServiceAgreement newSa, DateTime stopDateTime, MeterRead_Id mrid) {
		ServiceAgreementServicePoint sasp = null;
		Set set = newSa.getServicePoints().asSet();
		Iterator iterator = set.iterator();
		if (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();
			logger.info("sa sp is is "+sasp);
		}
		logger.info("sa sp is is "+sasp);
		
		// The new service point starts where the old one stopped, with the same meter read, so the
		// two agreements join without a gap.
		ServiceAgreementServicePoint_DTO saspdto = sasp.getDTO();
		saspdto.setStartDateTime(stopDateTime);
		saspdto.setStartMeterReadId(mrid);
		sasp.setDTO(saspdto);
	}

	@Override
	public void addRateSchedule(ServiceAgreement oldSA, ServiceAgreement newSa) {	
		logger.info("<<<---Old Sa Rate Schedule --->>>");
		// Finds the rate schedule with the latest effective date on the old agreement. The first
		// history seeds the choice, and each later one replaces it when its date is the same or
		// after. Of two histories dated D1 < D2 the one at D2 wins, and on equal dates the one
		// iterated later wins.
		Set rsHistoriesSet = oldSA.getRateScheduleHistories().asSet();
		Iterator rsHistoriesIterator = rsHistoriesSet.iterator();
		ServiceAgreementRateScheduleHistory saRsHistory = null;
		Date rsEffectiveDate = null;
		Date latestEffectiveDate = null;
		RateSchedule rateSchedule = null;
		int count = 0;
		while (rsHistoriesIterator.hasNext()) {			
			saRsHistory = (ServiceAgreementRateScheduleHistory) rsHistoriesIterator.next();
			rsEffectiveDate = saRsHistory.getId().getEffectiveDate();
			if(count == 0){
				latestEffectiveDate=rsEffectiveDate;
				rateSchedule= saRsHistory.getRateSchedule();
			}else{
				if(rsEffectiveDate.isSameOrAfter(latestEffectiveDate)){
					latestEffectiveDate=rsEffectiveDate;
					rateSchedule = saRsHistory.getRateSchedule();
				}
			}
			count ++;	
		}
		// The new history is keyed by the new agreement and the date part of stopDateTime. If a
		// history already exists for that key, only its rate schedule is replaced; otherwise a new
		// entity is created.
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(newSa, stopDateTime.getDate());
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
		saRsHistory_DTO.setId(saRsHistory_Id);
		saRsHistory_DTO.setRateScheduleId(rateSchedule.getId());
		if (isNull(saRsHistory_Id.getEntity())) {
			saRsHistory_DTO.newEntity();

		} else {
			ServiceAgreementRateScheduleHistory_DTO saRsHistoryForUpd_DTO = saRsHistory_Id.getEntity().getDTO();
			saRsHistoryForUpd_DTO.setRateScheduleId(rateSchedule.getId());
			saRsHistory_Id.getEntity().setDTO(saRsHistoryForUpd_DTO);
		}
	}
	@Override
	public void activateSubSA(String accounttId) {
		// Selects the account's agreements whose sa_rel_id is not a single space.
		PreparedStatement preparedstatement = createPreparedStatement("select sa_id, sa_type_cd from ci_sa " +
				"where acct_id=:accounttId and sa_rel_id !=' '");
		preparedstatement.bindString("accounttId", accounttId, "acct_id");
		List<SQLResultRow> contQtyList = preparedstatement.list();
		logger.info("size of list>>>>>>>>>"+preparedstatement.list().size());
		if(preparedstatement.list().size() >0){
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		String saId = null;
		// The loop leaves saId holding the SA_ID of the last row returned, and only that agreement
		// is activated below; with no rows nothing changes.
		while(iterator.hasNext()){
			sqlResult = iterator.next();
			saId = sqlResult.getString("SA_ID").trim();
		}
		
		logger.info("*****saId*****"+saId);
		subSa = new ServiceAgreement_Id(saId).getEntity();
		ServiceAgreement_DTO sADto =  subSa.getDTO();
		 sADto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE); 
		 sADto.getEntity().setDTO(sADto);
	}
	
	}

	@Override
	public void addCharOnSA() {
		// The CMSTCD and PUROFSUP values of the old agreement are added to the new one, effective
		// on the stop date.
		String oldsupplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(oldSa, new CharacteristicType_Id("CMSTCD").getEntity());
		String oldpurposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(oldSa, new CharacteristicType_Id("PUROFSUP").getEntity());
		logger.info("******************old supply type***************"+oldsupplyTypeCode);
		logger.info("******************old category type***************"+oldpurposeOfSupply);
		ccbUtils.addServiceAgreementChar(newSa, new CharacteristicType_Id("CMSTCD").getEntity(), stopDateTime.getDate(),oldsupplyTypeCode);
		ccbUtils.addServiceAgreementChar(newSa, new CharacteristicType_Id("PUROFSUP").getEntity(), stopDateTime.getDate(), oldpurposeOfSupply);
		logger.info("************all chars added***********");
		
	}

	/**
	 * Moves the effective date of every CI_SA_CONT_QTY and CI_SA_CHAR row of the agreement, and
	 * the agreement's start date, to the date part of stopdate. stopdate must already be set, so
	 * sasp has to have run.
	 */
	private void updateloadCharId(String saidVal, DateTime stopdate)
    {      
          PreparedStatement preparedStatement = createPreparedStatement("Update CI_SA_CONT_QTY set effdt =:dateTimeval where sa_id =:saidVal");
          preparedStatement.bindId("saidVal", new ServiceAgreement_Id(saidVal));
          preparedStatement.bindDate("dateTimeval", stopdate.getDate());
          preparedStatement.executeUpdate();
          
          PreparedStatement preparedStatement2 = createPreparedStatement("Update CI_SA_CHAR set effdt =:dateTimeval where sa_id =:saidVal");
          preparedStatement2.bindId("saidVal", new ServiceAgreement_Id(saidVal));
          preparedStatement2.bindDate("dateTimeval", stopdate.getDate());
          preparedStatement2.executeUpdate();
          
          ServiceAgreement sa = new ServiceAgreement_Id(saidVal).getEntity();
          ServiceAgreement_DTO sadto = sa.getDTO();
          sadto.setStartDate(stopdate.getDate());
          sa.setDTO(sadto);
          logger.info("updated>>>>>>>>>>>>>");
    }
	}
