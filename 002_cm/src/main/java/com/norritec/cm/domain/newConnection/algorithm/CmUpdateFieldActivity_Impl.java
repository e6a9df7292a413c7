/*
 * Case enter-status algorithm that picks an account, finds that account's master SA, and appends a
 * configured text to the instructions of a pending Field Activity of the configured type on the
 * SA's first service point. When the case is in the configured status, it then creates adjustments
 * on the account's SA of the configured estimate type. Their amounts come from the newest frozen
 * estimate and service-charge adjustments and from the case's voltage, and those two source
 * adjustments are then canceled. setCase must run before invoke, because both invoke and
 * createAdjustment read the stored case, and createAdjustment also reads the account that invoke
 * stores.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Updates the instructions of the pending Field Activity on the master SA's
 * service point and, at the configured case status, creates the adjustments.
 */
public class CmUpdateFieldActivity_Impl extends
		CmUpdateFieldActivity_Gen implements EnterStatusAlgorithmSpot
{
	/**
	 * Case handed over by setCase; invoke and createAdjustment both read it, so setCase must be
	 * called before invoke.
	 */
	ToDoCase toDoCase = null;

	/**
	 * Trimmed voltage characteristic text, read in createAdjustment.
	 */
	String volt;

	/**
	 * Parsed voltage; it is assigned only when the characteristic is not blank, otherwise it keeps
	 * its previous value, which is 0 on a fresh instance.
	 */
	float vol;
	/**
	 * Account chosen in invoke and reused by createAdjustment to find the SA that receives the
	 * adjustments; as an instance field it keeps any earlier value when the flag is neither Y nor
	 * N.
	 */
	Account_Id accountId = null;
	/**
	 * Raw account id read from the case characteristic named by the CharNewAcctId parameter.
	 */
	String newAccountId;
	private static final Logger logger = LoggerFactory
			.getLogger(CmUpdateFieldActivity_Impl.class);

	/**
	 * Returns null, as do the next two getters, so this algorithm proposes no next status,
	 * transition condition or auto-transition.
	 */
	public String getNextCaseStatus()
	{

		return null;
	}

	public String getNextTransCondition()
	{

		return null;
	}

	public Bool getShouldAutoTransition()
	{

		return null;
	}

	public void setCase(ToDoCase todoCase)
	{
		toDoCase = todoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus)
	{

	}

	public void invoke()
	{
		logger.info(">>>>>>>>>>>>>>>>>>> method :INVOKE");

		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		// Read whatever the flag is, but only used when the flag is Y.
		newAccountId = commonBussComp.getCaseCharVal(getCharNewAcctId(),
				toDoCase);

		// Flag Y takes the account id from the case characteristic, and flag N takes the case's
		// own account; the flag is trimmed and compared case-insensitively, so " y " also matches.
		if (getNewAccountCharFlag() != null
				&& getNewAccountCharFlag().trim().equalsIgnoreCase("Y"))
		{
			accountId = new Account_Id(newAccountId);

		}
		if (getNewAccountCharFlag() != null
				&& getNewAccountCharFlag().trim().equalsIgnoreCase("N"))
		{
			accountId = toDoCase.getAccountId();

		}
		if (isNull(accountId))
		{
			addError(MessageRepository.requiredValues(" Account Id"));
		}
		// The master SA is the first SA, newest start date first, that getMasterSA accepts for the
		// MasterSA characteristic type.
		ServiceAgreement_Id masterSA = getMasterSA(accountId, getMasterSA());

		if (isNull(masterSA))
		{
			addError(MessageRepository.requiredValues(" Master SA "));

		}
		
		
		Set set = masterSA.getEntity()
				.getServicePoints().asSet();

		Iterator iterator = set.iterator();
		ServicePoint servicePoint = null;

		ServicePoint utilitySP = null;

		ServiceAgreementServicePoint sasp = null;

		FieldActivityType_Id faType_Id = null;

		// Only the first service point returned by the set's iterator is used; when the SA has
		// none, utilitySP stays null.
		if (iterator.hasNext())
		{
			sasp = (ServiceAgreementServicePoint) iterator.next();
			servicePoint = sasp.getServicePoint();

			utilitySP = servicePoint;
			logger.info(">>>>>>>>>>>>>>>>>>> method :utilitySP"+utilitySP);
		}

	

		// Pending Field Activities on that service point with the configured FA type, ordered on
		// scheduleDateTimeStart with direction -1; firstRow takes the first row of that order.
		String queryString = "from FieldActivity fa "
				+ "         where fa.servicePoint=:servicePoint "
				+ "              and fa.fieldActivityType=:fieldActivityType "
				+ "      and fa.fieldActivityStatus=:fieldActivityStatus   ";

		Query query = createQuery(queryString);

		query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) utilitySP);
		query.bindEntity("fieldActivityType",
				(SimpleKeyedBusinessEntity) getFaType());
		query.bindLookup("fieldActivityStatus",
				FieldActivityStatusLookup.constants.PENDING);
		query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
		query.addResult("id", "fa.id");
		query.orderBy("scheduleDateTimeStart", -1);

		QueryResultRow queryResultRow = (QueryResultRow) query.firstRow();

		FieldActivity fa = null;

		FieldActivity_Id faId = null;
		if (!isNull(queryResultRow))
		{
			faId = (FieldActivity_Id) queryResultRow.get("id");

		}
		if (isNull(faId))
		{
			addError(MessageRepository.requiredValues(" Field Activity "));

		}
		FieldActivity_DTO faDto = faId.getEntity().getDTO();
		// Existing instructions and the FaDescFlag text are both trimmed and joined by one space,
		// so "Check meter " and "NEW" become "Check meter NEW"; setDTO then writes the change back
		// to the entity.
		faDto.setInstructions(faId.getEntity().getInstructions().trim()+" "+getFaDescFlag().trim());
		faId.getEntity().setDTO(faDto);
		
		
		// The case status is compared, trimmed and case-insensitively, with the CurrentCaseStatus
		// parameter; at any other status only the instructions change.
		String caseStatus = toDoCase.getId().getEntity().getCaseStatus().getId().getStatus().trim();
		
		if(caseStatus.equalsIgnoreCase(getCurrentCaseStatus().trim()))
		{
			createAdjustment();//call the adjustment creation method
		}
	}

	/**
	 * Builds new adjustments from the two newest frozen source adjustments on the account's
	 * ESTNE-type SA, choosing between one and two adjustments by voltage and amount difference,
	 * and then cancels the sources.
	 */
	private void createAdjustment()
	{
		logger.info("Start >>>>>>>>>>>>>>>>>>>>>>>>>>> method :createAdjustment");
		BigDecimal estAmount = new BigDecimal(0);
		BigDecimal serviceAmount = new BigDecimal(0);
		BigDecimal diffWamScc = new BigDecimal(0);
		BigDecimal estAdjust = new BigDecimal(0);
		String estAdjustString = null;
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		
		// SA of the ESTNE type on the chosen account; it supplies both source adjustments and
		// receives the new ones.
		ServiceAgreement_Id saTypeESTNE= commomBusinessComp.getServiceAgreementId(getSaTypeESTNE(), accountId);
		
		
	if (isNull(saTypeESTNE))
		{
			addError(MessageRepository.requiredValues(" From Transfer SA"));

		}

		// Newest frozen adjustment of each configured type on that SA, or null when there is none.
		Adjustment_Id estimateTypeAdjId = getAdjustmentType(saTypeESTNE,
				getEstimateAdjustmentType());
		Adjustment_Id serviceTypeAdjId = getAdjustmentType(saTypeESTNE,
				getServiceConnCharge());

		if (isNull(estimateTypeAdjId))
		{
			addError(MessageRepository
					.requiredValues(" Estimate Adjustment Id --WAMEST"));

		}
		if (isNull(serviceTypeAdjId))
		{
			addError(MessageRepository
					.requiredValues(" Service Adjustment Id --NC-SC-AD "));

		}
		estAmount = estimateTypeAdjId.getEntity()
				.getCurrentAmount().getAmount();
		// 1.5% of the estimate: an estAmount of 2000 gives 30, which is later rounded to whole
		// units with ROUND_HALF_UP.
		estAdjust = (estAmount).multiply(new BigDecimal(0.015));

		logger.info("WAMEST AMOUNT>>>>" + estAmount);

		serviceAmount = serviceTypeAdjId.getEntity()
				.getCurrentAmount().getAmount();

		logger.info("NC-SC-AD AMOUNT>>>>" + serviceAmount);

		// Positive when the service connection charge exceeds the estimate; for example, 5000
		// minus 2000 gives 3000.
		diffWamScc = serviceAmount.subtract(estAmount);

		logger.info("diffWamScc AMOUNT>>>>" + diffWamScc);

		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		String caseChar = commonBussComp.getCaseCharVal(getVoltage(), toDoCase);

		logger.info("caseChar >>>>" + caseChar);

		volt = caseChar.trim();

		if (isBlankOrNull(volt))
		{
			addError(MessageRepository.requiredValues("Voltage"));

		}
		else 
		{
			vol=Float.parseFloat(volt);
		}
		// Voltage at or above the VoltCond threshold together with a positive difference creates
		// two adjustments. For example, VoltCond 11, voltage 33 and difference 3000 create a
		// DiffWamSc adjustment of 3000 and a self-execution one of 30. Voltage 0.4, or a
		// difference of 0 or less, creates only the 30.
		if ((vol >= Float.parseFloat(getVoltCond().trim()))&&(diffWamScc.compareTo(new BigDecimal("0")) >0))
		{

			commomBusinessComp.createAdjustment(getDiffWamSc(),
					saTypeESTNE, diffWamScc.setScale(0,BigDecimal.ROUND_HALF_UP).toString());
			commomBusinessComp.createAdjustment(
					getSelfExecutionAdjustmentType(),saTypeESTNE, estAdjust.setScale(0,BigDecimal.ROUND_HALF_UP).toString());
		}
		else 
		{
			commomBusinessComp.createAdjustment(
					getSelfExecutionAdjustmentType(),
					saTypeESTNE, estAdjust.setScale(0,BigDecimal.ROUND_HALF_UP).toString());
			
		}
		
		// Runs when at least one of the two source adjustments is not yet canceled; both are then
		// canceled with reason SYST.
		if((!estimateTypeAdjId.getEntity().getAdjustmentStatus().isCanceled()  || !serviceTypeAdjId.getEntity().getAdjustmentStatus().isCanceled()))
        {
	
		

		estimateTypeAdjId.getEntity()
				.cancel(new AdjustmentCancelReason_Id(
						"SYST").getEntity());
		serviceTypeAdjId.getEntity()
				.cancel(new AdjustmentCancelReason_Id(
						"SYST").getEntity());

		logger.info("End>>>>>>>>>>>>>>>>>>>>>>>>>>> method :createAdjustment");
        }
		
	}

	/**
	 * Queries frozen adjustments of the given type on the SA, ordered on creation date with
	 * direction -1; the loop keeps only the first row, and an empty result returns null.
	 */
	private Adjustment_Id getAdjustmentType(ServiceAgreement_Id saTypeId,
			AdjustmentType AdjType)
	{
		Adjustment_Id adjId = null;

		StringBuilder fetchAdj = new StringBuilder();
		fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
		fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");

		fetchAdj.append(" and adj.adjustmentType=:adjType ");
		Query getAdjId = createQuery(fetchAdj.toString());
		getAdjId.bindEntity("saId",
				(SimpleKeyedBusinessEntity) saTypeId.getEntity());
		getAdjId.bindLookup("adjStatus",
				AdjustmentStatusLookup.constants.FROZEN);

		getAdjId.bindEntity("adjType",
				(SimpleKeyedBusinessEntity) AdjType);

		getAdjId.addResult("start_date", "adj.creDt");
		getAdjId.orderBy("start_date", -1);
		getAdjId.addResult("adjId", "adj.id");

		List<QueryResultRow> rowsList = getAdjId.list();

		if (notNull(rowsList) && rowsList.size() > 0)
		{
			for (Iterator iterator = rowsList.iterator(); iterator.hasNext();)
			{
				QueryResultRow row = (QueryResultRow) iterator.next();
				adjId = (Adjustment_Id) row.get("adjId");

				break;
			}

		}
		return adjId;
	}
	
	/**
	 * True as soon as any characteristic of the SA's type has the same type id as charType,
	 * trimmed and case-insensitive, with value Y; otherwise false.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType)
	   {
	  	
	  	Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr=saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
	  	ServiceAgreementTypeCharacteristic saTypeChar;
	  	while (saTypeCharItr.hasNext()) 
	  	{
	  		saTypeChar = saTypeCharItr.next();
	  		if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim()) && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))
	  		{
	  			return true;
	  		}
	  	}
	  	return false;
	  	
	   }
	
	/**
	 * Walks the account's SAs ordered on start date with direction -1 and selects one with service
	 * type E whose SA type carries the masterSA characteristic as Y.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id accId,CharacteristicType masterSA)
	{
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);

		if (saQuery.listSize() > 0)
		{
			List<QueryResultRow> rows = saQuery.list();
			for (QueryResultRow row : rows)
			{
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType()
						.getId().getIdValue().trim();
				// eligibleSAId is set before the status test, so an active or pending-start match
				// ends the loop at once; if no match has either status, the last matching SA
				// examined is still returned.
				if ("E".equalsIgnoreCase(serviceType) && isValidSAType(saId,masterSA))
				{
					eligibleSAId = saId;
					if (!eligibleSAId.getEntity().getStatus().isActive()
							&& !eligibleSAId.getEntity().getStatus().isPendingStart())
					{

						continue;
					}
					else
					{
						count++;
						break;

					}
				}
			}
		}
		return eligibleSAId;
	}

}
