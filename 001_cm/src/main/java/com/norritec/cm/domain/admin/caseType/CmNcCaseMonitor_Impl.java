/*
 * Checks whether a to-do case may leave its current status by testing the case account's service
 * agreements, to-do entries, field activities and case characteristics, and adds one error per
 * failed test. invoke first sorts the account's agreements into role fields (utility, deposit,
 * billable, registration, processing). It then runs checkStatuses, where each block is switched on
 * by a configured flag compared to "YES" ignoring case. setCase must run before invoke, because
 * every query starts from the stored case's account. The fields saId, spid and mrRead are shared
 * scratch values that getSaId and getServicePoint overwrite and checkStatuses reads right
 * afterwards.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.billableChargeUpload.entity.BillableChargeUpload;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Case exit status algorithm for NC cases: checks fees, SAs, to do entries and field activities
 * of the case's account and adds errors for every failed check.
 */
public class CmNcCaseMonitor_Impl extends CmNcCaseMonitor_Gen implements ExitStatusAlgorithmSpot {
  private final static Logger logger = LoggerFactory.getLogger(CmNcCaseMonitor_Impl.class);
  /**
   * Set by setCase and read by every account and characteristic lookup, so a null case makes
   * invoke fail on its first query.
   */
  ToDoCase toDoCase;
  /**
   * caseId and acctId are refreshed from the case on each getSaId call.
   */
  ToDoCase_Id caseId;
  Account_Id acctId;
  /**
   * Result of the latest getSaId call. Inside checkStatuses the parameter of the same name shadows
   * this field, so assignments there change the parameter only.
   */
  ServiceAgreement_Id saId;
  /**
   * Balance cut to an int by intValue, which truncates toward zero: 99.75 becomes 99 and 0.40
   * becomes 0, so a balance below one unit does not count as unpaid.
   */
  int curbal;
  ToDoCaseCharacteristics casechar;
  String caseToDoEntryId;
  ToDoEntry_Id toDoEntryId;
  /**
   * spid and mrRead hold the service point and start meter read of the last service point seen by
   * getServicePoint. They are written only when the agreement has at least one service point, so
   * otherwise they keep values from an earlier call.
   */
  ServicePoint_Id spid = null;
  MeterRead_Id mrRead = null;
  PreparedStatement selectStatement;
  /**
   * Last agreement visited by getServiceAgreements.
   */
  private ServiceAgreement serviceAgreement;
  /**
   * Role fields filled by getServiceAgreements. Each holds the last matching agreement in query
   * order, or null when none matched, and checkSAId treats null as missing.
   */
  private ServiceAgreement_Id ProcessSA;
  private ServiceAgreement_Id depositSA;
  private ServiceAgreement_Id utilitySA;
  private ServiceAgreement_Id billableSA;
  private ServiceAgreement_Id regisSA;

  @Override
  public void setCase(ToDoCase newCase) {
        this.toDoCase = newCase;
  }

  @Override
  public void setNextCaseStatus(CaseStatus caseStatus) {
  }

  /**
   * Classification must run before the checks because the fee and active-status blocks read the
   * role fields. Every block that uses saId assigns it before reading it, so the value passed in
   * is replaced before any read.
   */
  @Override
  public void invoke() {

    logger.info(">>>>>>>>>>>Invoke Method calling >>>>>>>>>>>>>>>>>>>");
    getServiceAgreements();
    checkStatuses(saId);
    logger.info(">>>>>>>>>>>Exit from Invoke Method >>>>>>>>>>>>>>>>>>>");
  }

  /**
   * Walks all agreements of the case account, and later matches overwrite earlier ones, so the
   * last match wins and null means no match. An agreement matches when its SA type code equals
   * SAType exactly. It also matches when its service type equals SAType ignoring case and either
   * SAType is "E", or SAType is "M" and the type's special role is cash deposit or blank. For
   * example, with "E", any service-type-E agreement qualifies whatever its role.
   */
  @Override
  public ServiceAgreement_Id getSaId(String SAType) {
    saId = null;
    caseId = toDoCase.getId();
    acctId = toDoCase.getAccountId();
    String SAsForAc = "from ServiceAgreement as sa where sa.account=:acid";
    Query sasQuery = this.createQuery(SAsForAc);
    sasQuery.bindId("acid", acctId);
    Iterator saIterator = sasQuery.iterate();
    while (saIterator.hasNext()) {
      ServiceAgreement sa = (ServiceAgreement) saIterator.next();
      String acSaType = sa.getServiceAgreementType().getId().getSaType().trim();
      if (acSaType.equals(SAType)) {
        saId = sa.getId();
      }
      // This braceless if only guards the nested if/else below it, so both role tests run only
      // when the service type matched.
      if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
          .equalsIgnoreCase(SAType.trim()))
        if (SAType.trim().equals("E")) {
          saId = sa.getId();
        } else if (SAType.equals("M")) {
          if (sa.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
            saId = sa.getId();
          } else if (sa.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {

            saId = sa.getId();
          }
        }
    }
    return saId;
  }

  /**
   * Blocks run in a fixed order and all of them run, so one call can add several errors. Each
   * block reports a missing agreement as a separate SA-required error rather than skipping
   * silently.
   */
  @Override
  public void checkStatuses(ServiceAgreement_Id saId) {

    // Processing fee uses ProcessSA, an M-service agreement with a blank role whose SA type has
    // PROCFEE set to YES. A truncated balance above zero means the fee is unpaid.
    if (CommonUtils.CheckNull(getProcessingFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = ProcessSA;
      if (checkSAId(saId)) {
        curbal = saId.getEntity().getCurrentBalance().getAmount().intValue();
        if (curbal > 0) {
          addError(MessageRepository.ncCaseExitMonitor("Processing Fee is not paid"));

        }
      } else {
        addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
      }
    }
    // Revisit fee reads the same ProcessSA and applies the same test, so with both flags on an
    // unpaid balance of 50 yields two errors.
    if (CommonUtils.CheckNull(getRevisitFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = ProcessSA;
      if (checkSAId(saId)) {
        curbal = saId.getEntity().getCurrentBalance().getAmount().intValue();
        if (curbal > 0) {
          addError(MessageRepository.ncCaseExitMonitor("Revisit Fee is not paid"));

        }
      } else {
        addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
      }
    }
    // Unlike the other fee blocks, this one tests the sign of the exact amount, so a deposit
    // balance of 0.40 counts as unpaid here even though curbal becomes 0.
    if (CommonUtils.CheckNull(getDepositFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = this.depositSA;
      if (checkSAId(saId)) {
        Money depositBal = saId.getEntity().getCurrentBalance();
        curbal = depositBal.getAmount().intValue();
        if (depositBal.getAmount().signum() > 0) {
          addError(MessageRepository.ncCaseExitMonitor("Estimate Amount not paid"));
        }
      } else {
        addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
      }
    }
    // billableSA was picked only by its billable-charge role. Here it must also be an M-service
    // agreement with a truncated balance above zero before the error is added.
    if (CommonUtils.CheckNull(getBillableFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = billableSA;
      if (checkSAId(saId)) {
        int billableSaTotAmt =
            saId.getEntity().getCurrentBalance().getAmount().intValue();

        if (billableSaTotAmt > 0)
          if (saId.getEntity().getServiceAgreementType().getServiceType()
              .getId().getIdValue().toString().trim().equalsIgnoreCase("M"))
            if (saId.getEntity().getServiceAgreementType().getSpecialRole()
                .isBillableCharge()) {
              addError(MessageRepository.ncCaseExitMonitor("Line Charges not paid"));
            }
      } else {
        addError(MessageRepository.nccaseSARequired("Acct doesn't have Billable SA "));
      }
    }
    // regisSA is the M-service agreement with a blank role whose SA type has PROCFEE set to NO.
    if (CommonUtils.CheckNull(getEstimateAugmYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = regisSA;
      if (checkSAId(saId)) {
        curbal = saId.getEntity().getCurrentBalance().getAmount().intValue();
        if (curbal > 0) {
          System.out.println(saId + "'s SLC+LC Charges Not paid");
          addError(MessageRepository.ncCaseExitMonitor("Pay Estimate Amount"));

        }
      } else {
        addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
      }
    }
    // The agreement comes from getSaId with the configured SA type. Each billable charge upload of
    // that agreement in status "P" adds its own error, so three pending uploads give three errors.
    if (CommonUtils.CheckNull(getEstimateApproveYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = getSaId(CommonUtils.CheckNull(getSAType()).trim());

      String billCharge = "from BillableChargeUpload as bcu where bcu.serviceAgreementId=:said";
      Query billChargeQuery = this.createQuery(billCharge);
      billChargeQuery.bindId("said", saId);
      Iterator billChargeIterator = billChargeQuery.iterate();
      // The printed size runs the query a second time through list().
      System.out.println("billable charge rows" + billChargeQuery.list().size());
      while (billChargeIterator.hasNext()) {
        BillableChargeUpload bcu = (BillableChargeUpload) billChargeIterator.next();
        if (bcu.getBillableChargeUpStatus().getLookupValue().fetchIdFieldValue().trim().equals("P"))
          addError(MessageRepository.ncCaseExitMonitor("LC Charge not approved"));

      }
    }
    // Finds to-do entries of the configured to-do type that carry a characteristic whose first
    // foreign key equals this case's id.
    if (CommonUtils.CheckNull(getToDoStatusYesOrNo()).trim().equalsIgnoreCase("YES")) {
		ToDoEntry_Id toDoId = null;
    	boolean loadApproveStatus = false;
		Query<ToDoEntry_Id> query = createQuery(" from ToDoEntryCharacteristic todoEC , ToDoEntry todoE where todoEC.id.toDo.id=todoE.id"
				+ "  and todoEC.characteristicValueForeignKey1=:caseId and todoE.toDoType=:todoType");
		query.bindEntity("todoType", getToDoType().getId().getEntity());
		query.bindStringProperty("caseId", ToDoEntryCharacteristic.properties.characteristicValueForeignKey1,
				toDoCase.getId().getIdValue());
		// Makes each result row the entry id rather than the joined pair.
		query.addResult("todoId", "todoE.id");
    	System.out.println(query.listSize());
		 // When no entry is linked, nothing is reported; the error needs at least one linked entry
		 // with none completed.
		 if(query.listSize()>0)
		 {
			 List<ToDoEntry_Id> to = query.list();
		    // one completed to do entry is enough
		    for(ToDoEntry_Id todo : to)
		    { 
		    	// Any single completed entry sets the flag; the loop does not stop early, but
		    	// later entries cannot clear it.
		    	if(!todo.isNull() && todo.getEntity().getToDoEntryStatus().isCompleted())
		    	{
		    		loadApproveStatus = true;
		    	} 
		    }
			if(!loadApproveStatus)
			{
				addError(MessageRepository.ncCaseExitMonitor(new String("To Do Entry is not Approved")));
			}
		 }
    		
    }
    // Uses utilitySA from classification (E service type, blank special role), not getSaId, so an
    // E agreement with some other role is not seen here.
    if (CommonUtils.CheckNull(getSAActiveYesOrNo()).trim().equalsIgnoreCase("YES")) {
      if (utilitySA != null) {
        if (!utilitySA.getEntity().getStatus().isActive()) {
          addError(MessageRepository
              .nccaseSARequired(new StringBuilder().append("SA:").append(utilitySA.getIdValue())
                  .append(" not in active").toString()));
        }
      } else {
        addError(MessageRepository.nccaseSARequired("Acct doesn't have Utility SA"));
      }
    }
    if (CommonUtils.CheckNull(getAugmentCheckYesOrNo()).trim().equalsIgnoreCase("YES")) {
      // Compares the AUGMENT case characteristic with the flag itself. Since the block only runs
      // when the flag is YES, it passes only when the characteristic is YES ignoring case; a
      // missing one goes through CheckNull before the compare.
      String augCheckVal = getCaseCharVlaue(toDoCase, "AUGMENT");

      if (!CommonUtils.CheckNull(augCheckVal).trim()
          .equalsIgnoreCase(getAugmentCheckYesOrNo().trim())) {
        addError(MessageRepository.ncAugCheckFail());
      }
    }
    // Only agreements whose SA type requires a service point are tested. The last service point
    // found must exist and have at least one operation area.
    if (CommonUtils.CheckNull(getOpAreaChkYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = getSaId("E");
      if (saId == null) {
        addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
      } else if (saId.getEntity().getServiceAgreementType().getDTO()
          .getIsServicePointRequired().isTrue()) {
        getServicePoint(saId);
        if (spid == null || spid.isNull()
            || spid.getEntity().getOperationAreas().asSet().size() == 0) {
          addError(MessageRepository.ncCaseExitMonitor("-Service Point does n't have OpArea"));
        }
      }
    }
    // Looks only at the first row returned for the listed activity types on the service point. A
    // held or a pending activity gives the same error, and other statuses pass.
    if (CommonUtils.CheckNull(getFaMonitorChkYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = null;
      saId = getSaId("E");
      if (saId != null) {
        if (saId.getEntity().getServiceAgreementType().getDTO()
            .getIsServicePointRequired().isTrue()) {
          getServicePoint(saId);
          FieldActivity_Id faid = null;
          Query q = this.createQuery(
              "from FieldActivity fa where fa.servicePoint=:spid and fa.fieldActivityType in "
                  + "('MCIMT','MCIMT25','MCIMT50','MCIMTHT','MSPC','MTREXCH','MSPC4','NCWAM')");
          q.bindId("spid", spid);
          if (q.listSize() > 0) {
            FieldActivity fa = (FieldActivity) q.firstRow();
            if (fa.getFieldActivityStatus().isHeld()) {
              addError(MessageRepository.ncCaseExitMonitor("FA Pending"));
            } else if (fa.getFieldActivityStatus().isPending()) {
              addError(MessageRepository.ncCaseExitMonitor("FA Pending"));
            }

          }
        }
      } else {
        addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
      }
    }
    // Loops over the agreement's service points whose type is not UNMETRED. mrRead comes from
    // getServicePoint, so it reflects the last service point, while the activity query uses the
    // current one.
    if (CommonUtils.CheckNull(getChkMRReadYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = getSaId("E");
      if (saId == null) {
        addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
      } else {

      for (Iterator j =
          saId.getEntity().getServicePoints().iterator(); j.hasNext();)

      {
        ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) j.next();
        if (!sasp.getId().getEntity().getServicePoint()
            .getSpType().getId().getIdValue().trim().equalsIgnoreCase("UNMETRED")) {
          if (saId.getEntity().getServiceAgreementType().getDTO()
              .getIsServicePointRequired().isTrue()) {
            getServicePoint(saId);
            Query q = this.createQuery(
                "from FieldActivity fa where fa.servicePoint=:spid and fa.fieldActivityType in ('MCIMT','MCIMT25','MCIMT50','MCIMTHT','MSPC','MTREXCH','MSPC4')");
            q.bindId("spid", sasp.getId().getEntity()
                .getServicePoint().getId());
            // Each non-canceled activity adds an error when there is no start read, so two such
            // activities give two errors. With no activities, one error is added if the read is
            // missing.
            if (q.listSize() > 0) {
              for (Iterator i = q.iterate(); i.hasNext();) {
                FieldActivity fa = (FieldActivity) i.next();
                if (!fa.getFieldActivityStatus().isCanceled()) {
                  if (mrRead == null) {
                    addError(MessageRepository
                        .ncCaseExitMonitor("SPstartMRRead notfound on Utility SA"));
                  }
                }
              }
            } else if (mrRead == null) {
              addError(MessageRepository.ncCaseExitMonitor("SPstartMRRead notfound on Utility SA"));
            }
          }
        }
      }
      }
    }
    // Three independent tests on the E agreement: start meter read present, at least one rate
    // schedule history, and a CMSTCD characteristic. Each failure adds its own error naming the
    // agreement id.
    if (CommonUtils.CheckNull(getChkFinalInstallYesOrNo()).trim().equalsIgnoreCase("YES")) {
      saId = getSaId("E");
      if (saId == null) {
        addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
      } else if (saId.getEntity().getServiceAgreementType().getDTO()
          .getIsServicePointRequired().isTrue()) {
        getServicePoint(saId);
        Set rs = saId.getEntity().getRateScheduleHistories().asSet();
        Set saCharSet = saId.getEntity().getCharacteristics().asSet();
        String cmstcd = getSaCharValue(saCharSet);
        if (mrRead == null || mrRead.isNull()) {
          addError(MessageRepository.ncCaseExitMonitor(
              ((new StringBuilder(String.valueOf(saId.getIdValue()))).append(" SA start MRRead Missing")).toString()));
        }
        if (rs.size() == 0)
          addError(MessageRepository.ncCaseExitMonitor(((new StringBuilder(String.valueOf(saId.getIdValue()))).append("SA RateMissed")).toString()));
        if (cmstcd == null) {
          addError(MessageRepository.ncCaseExitMonitor(((new StringBuilder(String.valueOf(saId.getIdValue()))).append(" SA charType'CMSTCD'missing")).toString()));
        }
      }

    }
    // Local variables shadow the role fields here. Both "M" lookups run the same search, so the
    // error fires when the account lacks any E match or any M match.
    if (CommonUtils.CheckNull(getTransferConnYesOrNo()).trim().equalsIgnoreCase("YES")) {
      ServiceAgreement_Id utilitySA = getSaId("E");
      ServiceAgreement_Id depositSA = getSaId("M");
      ServiceAgreement_Id oneTimeSA = getSaId("M");

      if (!checkSAId(utilitySA) || !checkSAId(depositSA) || !checkSAId(oneTimeSA)) {
        addError(MessageRepository.ncCaseExitMonitor("Utility/DEP/OneTime SA Missing"));
      }
    }

  }

  /**
   * Returns the value of the last CMSTCD characteristic in set order, or null when the agreement
   * has none.
   */
  private String getSaCharValue(Set saCharSet) {
    String sachar = null;
    for (Iterator i = saCharSet.iterator(); i.hasNext();) {
      ServiceAgreementCharacteristic sac = (ServiceAgreementCharacteristic) i.next();
      if (sac.fetchIdCharacteristicType().getId().getIdValue().trim().equals("CMSTCD")) {
        sachar = sac.getCharacteristicValue();
      }
    }
    return sachar;
  }

  @Override
  public void getCaseCharValues(Set casechars) {
    for (Iterator i = casechars.iterator(); i.hasNext();) {
      CaseCharacteristic cc = (CaseCharacteristic) i.next();
      CharacteristicType_Id ccid = cc.getDTO().getId().getCharacteristicType().getId();
      String ct = ccid.getIdValue().trim();

      if (ct.equals("TODO_ID")) {
        toDoEntryId = new ToDoEntry_Id(cc.getCharacteristicValueForeignKey1());
        if (toDoEntryId.getEntity().getToDoType().getId().getIdValue().trim()
            .equals(this.getToDoType().getId().getIdValue().trim())) {
          caseToDoEntryId = cc.getCharacteristicValueForeignKey1();
        }
      }

    }
  }

  /**
   * Returns the trimmed value of the last characteristic of the given type on the case, or null
   * when the case has none.
   */
  private String getCaseCharVlaue(ToDoCase toDoCase, String caseCharType) {
    String augCheckVal = null;
    ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
    Set casechars = casechar.asSet();
    for (Iterator i = casechars.iterator(); i.hasNext();) {
      CaseCharacteristic cc = (CaseCharacteristic) i.next();
      CharacteristicType_Id ccid = cc.getDTO().getId().getCharacteristicType().getId();
      String ct = ccid.getIdValue().trim();

      if (ct.equals(caseCharType.trim())) {

        augCheckVal = cc.getCharacteristicValue().trim();
        System.out.println("aug value:" + augCheckVal);
      }
    }
    return augCheckVal;
  }

  /**
   * When the agreement has several service points, the last one in set iteration order determines
   * spid and mrRead.
   */
  private void getServicePoint(ServiceAgreement_Id saId) {
    for (Iterator spiter =
        saId.getEntity().getServicePoints().asSet().iterator(); spiter
        .hasNext();) {
      ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) spiter.next();
      spid = sasp.getServicePoint().getId();
      mrRead = sasp.getStartMeterReadId();
    }
  }

  /**
   * Tests only for null; it does not load or check the agreement entity.
   */
  @Override
  public boolean checkSAId(ServiceAgreement_Id saId) {
    if (saId == null)
      return false;
    else
      return true;
  }

  /**
   * Single pass over the account's agreements that fills the role fields. utilitySA is always
   * assigned, while the other roles are assigned only when their flag is YES. Each assignment
   * overwrites the last, and the fields are not cleared first.
   */
  private void getServiceAgreements() {

    Query<ServiceAgreement> saQuery =
        createQuery("from ServiceAgreement sa where sa.account=:account1");
    saQuery.bindEntity("account1", toDoCase.getAccountId().getEntity());

    for (ServiceAgreement serviceAgreement : saQuery.list()) {
      this.serviceAgreement = serviceAgreement;

      if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
          .toString().trim().equalsIgnoreCase("E")) {
        if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())
          utilitySA = serviceAgreement.getId();
      }
      if (CommonUtils.CheckNull(getDepositFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
        if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
            .toString().trim().equalsIgnoreCase("M")) {

          if (serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
            depositSA = serviceAgreement.getId();
          }
        }
      }

      if (CommonUtils.CheckNull(getBillableFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {

        if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBillableCharge()) {
          billableSA = serviceAgreement.getId();
        }
      }

      if (CommonUtils.CheckNull(getEstimateAugmYesOrNo()).trim().equalsIgnoreCase("YES")) {
        if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
            .toString().trim().equalsIgnoreCase("M")) {

          if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
            // Reloads the SA type through an id built from its division and SA type code, then
            // scans its characteristics for PROCFEE.
            ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(
                serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
                serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity())
                    .getCharacteristics();

            Iterator<ServiceAgreementTypeCharacteristic> saTypeItr =
                saTypeChars.iterator();
            while (saTypeItr.hasNext()) {
              ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
              if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
                  .equalsIgnoreCase("PROCFEE"))
                if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("NO")) {
                  regisSA = serviceAgreement.getId();
                }
            }
          }
        }
      }

      if (CommonUtils.CheckNull(getProcessingFeeYesOrNo()).trim().equalsIgnoreCase("YES")
          || CommonUtils.CheckNull(getRevisitFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
        // Runs for every agreement when either fee flag is on. The characteristics are loaded
        // before the service type and role are tested, and ProcessSA is set only for an M-service
        // agreement with a blank role whose PROCFEE is YES.
        ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(
            serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
            serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()).getEntity())
                .getCharacteristics();
        Iterator<ServiceAgreementTypeCharacteristic> saTypeItr =
            saTypeChars.iterator();
        while (saTypeItr.hasNext()) {
          ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
          if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
              .equalsIgnoreCase("PROCFEE"))
            if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
                .toString().trim().equalsIgnoreCase("M"))
              if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())
                if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES")) {
                  ProcessSA = serviceAgreement.getId();
                }
        }

      }
    }

  }
}
