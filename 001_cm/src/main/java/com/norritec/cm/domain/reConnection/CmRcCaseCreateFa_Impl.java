/*
 * Works as a case auto-transition algorithm that creates field activities for the case's account
 * and decides whether the case moves on. invoke picks a service agreement whose service type id is
 * "E" and creates a pending field activity for each of its service points. It stores each new
 * activity id as a case characteristic, then resolves the next case status from the current
 * status's case type and the configured next-status code. setCase must run before invoke, and the
 * getters return only what invoke left in the shared fields. Each activity gets an operational
 * area and a dispatch group, is saved, and then gets its steps inserted with direct SQL.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CharacteristicTypeCaseType_Id;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceOperationalArea;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmRcCaseCreateFa_Impl extends CmRcCaseCreateFa_Gen implements AutoTransitionAlgorithmSpot
{
    private static final Logger logger = LoggerFactory.getLogger(CmRcCaseCreateFa_Impl.class);

    /**
     * Set by setCase and read by every other step, so invoke must not run before setCase.
     */
    ToDoCase todocase;

    /**
     * Holds the most recently created field activity id; it is shared across loop iterations in
     * getAutoTransitionCondition and overwritten for each service point.
     */
    FieldActivity_Id faId = null;
    ToDoCaseCharacteristics casechar;

    /**
     * Starts FALSE, so getShouldAutoTransition reports FALSE if invoke never reaches the service
     * point loop.
     */
    Bool autoTransCondition = Bool.FALSE;

    /**
     * Stays null unless invoke reaches the branch that resolves the next status.
     */
    CaseStatus nextCaseStatus;

    @Override
    public CaseStatus getNextCaseStatus()
    {
        return this.nextCaseStatus;
    }

    @Override
    public String getNextTransCondition()
    {
        // No named transition condition is offered; the framework only gets the status from
        // getNextCaseStatus and the flag from getShouldAutoTransition.
        return null;
    }

    @Override
    public Bool getShouldAutoTransition()
    {

        return this.autoTransCondition;
    }

    @Override
    public void setCase(ToDoCase toDoCase)
    {
        this.todocase = toDoCase;

    }

    @Override
    public void invoke()
    {
        // Chooses the service agreement, creates field activities through
        // getAutoTransitionCondition, and only when that returns TRUE looks up the next status;
        // each failing path adds an error instead of throwing.
        ServiceAgreement_Id saId = null;
        Account_Id acctId = this.todocase.getAccountId();
        saId = getSaId(acctId);
        if (saId != null && !saId.isNull())
        {
            // Called for its side effects as well: field activities and case characteristics are
            // created here, even on a path that later ends with an error.
            this.autoTransCondition = getAutoTransitionCondition(saId);
            if (this.autoTransCondition.equals(Bool.FALSE))
            {
                addError(MessageRepository.ncRccaseRequired(this.todocase.getId().getIdValue() + "'s FAID create"));

            }
            else
            {
                // The next-status parameter is trimmed and paired with the case type of the case's
                // current status to form the status key, e.g. case type X with code "DONE" gives
                // CaseStatus_Id(X, "DONE").
                String nextStatus = this.getCaseNextStatus().trim();
                this.nextCaseStatus =
                    new CaseStatus_Id(this.todocase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
                // getEntity returns null when no status exists for that case type and code, which
                // is reported as an error.
                if (this.nextCaseStatus == null)
                {
                    addError(MessageRepository.invalidCaseInitialStatus("Invalid case next status"));
                    System.out.println("ERROR in status");
                }
                logger.info(this.todocase + "Next Status" + this.nextCaseStatus);

            }
        }
        else
        {
            // Reached when no service agreement on the account has the matching service type,
            // including an account with no agreements at all.
            logger.info(this.todocase + "does not contain SAID");
            addError(MessageRepository.caseCharsRequired("UTIL SAID is Invalid"));

        }

    }

    private ServiceAgreement_Id getSaId(Account_Id acctId)
    {
        // Returns null when nothing matches; when several agreements match, the one iterated last
        // wins because each match overwrites saId.
        ServiceAgreement_Id saId = null;
        String SAsForAc = "from ServiceAgreement as sa where sa.account=:acid";
        Query sasQuery = createQuery(SAsForAc);
        sasQuery.bindId("acid", acctId);
        Iterator saIterator = sasQuery.iterate();
        while (saIterator.hasNext())
        {
            ServiceAgreement sa = (ServiceAgreement) saIterator.next();
            sa.getServiceAgreementType().getId().getSaType().trim();
            String servicetype = sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim();
            if (servicetype.equals("E"))
            {

                saId = sa.getId();
                logger.info(acctId + "'s Utility ServiceAgreement:" + saId);
            }

        }
        return saId;

    }

    /**
     * Returns TRUE only when the agreement has at least one service point and every field activity
     * id checked before the loop ends is non-empty; an empty id stops the loop with FALSE.
     */
    private Bool getAutoTransitionCondition(ServiceAgreement_Id saId)
    {
        this.autoTransCondition = Bool.FALSE;

        Set sps = saId.getEntity().getServicePoints().asSet();
        Iterator iterator = sps.iterator();
        // Sequence restarts at zero on each call, so three service points give characteristics
        // with sequences 0, 1 and 2.
        BigInteger charSeq = BigInteger.ZERO;
        while (iterator.hasNext())
        {
            ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) iterator.next();
            ServicePoint_Id spId = sasp.getServicePoint().getId();// sp id in sa sp bo
            ServicePointType_Id sptype = spId.getEntity().getSpType().getId();// sptype id from sp bo
            // A service point type equal, after trimming, to either unmetered type parameter uses
            // the unmetered field activity type; any other type, including when both parameters
            // are null, uses FA_TYPE_CD.
            if (notNull(sptype) && ((notNull(getUnMeteredSPType1())
                && getUnMeteredSPType1().getId().getTrimmedValue().equals(sptype.getTrimmedValue())) || (notNull(getUnMeteredSPType2())
                    && getUnMeteredSPType2().getId().getTrimmedValue().equals(sptype.getTrimmedValue()))))// check SPTYPE parameter for fetch
                                                                                                          // FATYPE
            {
                faId = getFieldActivityId(sptype, getUnMeteredFaType().getId(), spId);
            }
            else
            {
                faId = getFieldActivityId(sptype, getFA_TYPE_CD().getId(), spId);
            }
            logger.info(spId + "FieldActivity Id:" + faId);

            // Stops at the first service point whose activity id is empty; activities and
            // characteristics made on earlier iterations are left in place by this method.
            if (faId.isNull() || faId == null)
            {
                this.autoTransCondition = Bool.FALSE;
                break;
            }
            else
            {
                this.autoTransCondition = Bool.TRUE;
                // The FA id is stored as the characteristic's foreign key value, under the FA id
                // characteristic type, with sequences counting up from zero.
                CaseCharacteristic_DTO newCaseCharDto = this.todocase.getCharacteristics().newChildDTO(); // create dto for new child
                CharacteristicType_Id charTypeId = getFaIdCharType().getId(); // get char type for fa id

                CharacteristicTypeCaseType_Id charTypeForCcId = new CharacteristicTypeCaseType_Id(
                    charTypeId.getEntity(), this.todocase.getCaseStatus().fetchIdCaseType());

                CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(charTypeId.getEntity(),
                    this.todocase, charSeq);
                // Incremented after the id is built, so the first characteristic uses sequence
                // zero.
                charSeq = charSeq.add(BigInteger.ONE);
                newCaseCharDto.setId(caseCharId);
                newCaseCharDto.setCharacteristicValueForeignKey1(faId.getIdValue());
                // Persists the characteristic on the case with the field activity id as its
                // foreign key value.
                newCaseCharDto.newEntity();
                logger.info("new Case Characteristic Id for " + this.todocase + "is:" + newCaseCharDto.getId());

            }

        }

        return this.autoTransCondition;
    }

    @Override
    public FieldActivity_Id getFieldActivityId(ServicePointType_Id sptype, FieldActivityType_Id fatype_id,
        ServicePoint_Id spid)
    {

        FieldActivity_DTO newFaDto = null;
        DispatchGroup_Id dispgpid = null;

        Set opareas = spid.getEntity().getOperationAreas().asSet();
        OperationalArea_Id oparea_id = getOpAreaId(opareas, fatype_id, spid);

        try
        {
            FieldServiceControl_Id fsc = new FieldServiceControl_Id(sptype, oparea_id, fatype_id);
            logger.info("SP Field service control" + fsc);
            dispgpid = fsc.getEntity().getDispatchGroup().getId();
        }
        catch (Exception e)
        {
            logger.info("No Field Service Control for" + oparea_id + "," + fatype_id + "," + sptype);
            addError(MessageRepository.requiredFSC(spid.getIdValue(), fatype_id.getIdValue()));
        }
        newFaDto = new FieldActivity_DTO();

        newFaDto.setServicePointId(spid);
        newFaDto.setCreationDateTime(getSystemDateTime());
        newFaDto.setDispatchGroupId(dispgpid);
        // Dispatch eligibility is copied from the field activity type.
        newFaDto.setIsEligibleForDispatch(fatype_id.getEntity().getIsEligibleForDispatch());
        FieldActivityStatusLookup status = new FieldActivityStatusLookup.Constants().PENDING;
        newFaDto.setFieldActivityStatus(status);
        newFaDto.setFieldActivityTypeId(fatype_id);
        // Both the creation time and the scheduled start are the current system time.
        newFaDto.setScheduleDateTimeStart(getSystemDateTime());
        newFaDto.newEntity();
        // Steps are inserted only after newEntity, because each step row needs the saved
        // activity's id.
        setFASteps(newFaDto.getEntity());
        return newFaDto.getId();
    }

    @Override
    public OperationalArea_Id getOpAreaId(Set opareas, FieldActivityType_Id fatype_id, ServicePoint_Id spid)
    {
        OperationalArea_Id oparea_id = null;
        if (opareas.size() > 0)
        {
            Iterator opiter = opareas.iterator();
            while (opiter.hasNext())
            {
                ServicePointOperationArea oparea = (ServicePointOperationArea) opiter.next();
                oparea_id = oparea.getId().getEntity().getOperationsArea().getId();
                logger.info(spid + "'s OP AREA ID:" + oparea_id);
            }
            return oparea_id;
        }
        else
        {
            opareas = fatype_id.getEntity().getFieldServiceClass().getFieldServiceOperationalAreas()
                .asSet();
            if (opareas.size() == 0)
            {
                addError(MessageRepository.forSPAtleastOneOPAREARequired(spid.getIdValue()));

            }
            Iterator opiter = opareas.iterator();
            while (opiter.hasNext())
            {
                FieldServiceOperationalArea oparea = (FieldServiceOperationalArea) opiter.next();
                oparea_id = oparea.getId().getOperationsArea().getId();
                logger.info("OP AREA ID for SP" + spid + "is:" + oparea_id);

            }
            return oparea_id;
        }

    }

    @Override
    public void setFASteps(FieldActivity fa)
    {
        FieldActivityType fatype = fa.getFieldActivityType();
        int sequence = 0;

        int version = 1;
        String faid = "   ";
        String spawfaid = "   ";
        String acctid = "    ";
        String ccid = "  ";
        String itemhistid = "  ";

        String mtrhistid = "  ";
        String spid = "   ";
        String itemid = "   ";
        String mtrid = "  ";
        String mtrconfigid = "  ";
        String mrid = "   ";
        String devid = "    ";

        FieldActivityStepTypeActionLookup faStepActionLookup = null;
        StepUpdateEntityLookup stepUpdateEntity = null;
        ServiceAgreementServicePoint sasp = null;

        ServicePoint_Id servicepointId = fa.getServicePoint().getId();
        Query saspquery = createQuery("from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spid");
        saspquery.bindId("spid", servicepointId);
        Iterator saspiter = saspquery.iterate();

        // Keeps only the last linked service agreement service point found; its agreement supplies
        // the account id for every step.
        while (saspiter.hasNext())
        {
            sasp = (ServiceAgreementServicePoint) saspiter.next();
        }

        acctid = sasp.getServiceAgreement().getAccount().getId().getIdValue().trim();
        Iterator i = fatype.getFieldActivityStepTypes().iterator();

        while (i.hasNext())
        {

            FieldActivityStepType fastep = (FieldActivityStepType) i.next();
            faStepActionLookup = fastep.getFaStepTypeAction();
            // The step sequence comes from the step type's own key, so rows follow the type's
            // numbering.
            sequence = fastep.fetchIdStepSequence().intValue();

            // Later checks override earlier ones when an action matches more than one. Because
            // stepUpdateEntity lives outside the loop, a step matching none keeps the previous
            // step's value.
            if (faStepActionLookup.isDisconnectServicePoint() || faStepActionLookup.isChangeServicePoint()
                || faStepActionLookup.isConnectServicePoint())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.SERVICE_POINT;
                spid = fa.getServicePoint().getId().getIdValue().trim();
            }
            if (faStepActionLookup.isChangeItem())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.ITEM;
            }

            if (faStepActionLookup.isChangeMeter())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.METER;
                // The meter id is reached through the start meter read's meter configuration on
                // that service agreement service point.
                mtrid = sasp.getStartMeterReadId().getEntity().getMeterConfiguration().getMeter().getId()
                    .getIdValue().trim();
            }
            if (faStepActionLookup.isChangeMeterConfiguration())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.METER_CONFIGURATION;
                mtrconfigid = sasp.getStartMeterReadId().getEntity().getMeterConfiguration().getId()
                    .getIdValue().trim();

            }

            if (faStepActionLookup.isContactCustomer())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT;
                acctid = sasp.getServiceAgreement().getAccount().getId().getIdValue().trim();
            }

            if (faStepActionLookup.isInstallItem() || faStepActionLookup.isReconfigureMultiItem()
                || faStepActionLookup.isRemoveItem() || faStepActionLookup.isTurnOffItem() || faStepActionLookup.isTurnOnItem())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY;
            }
            if (faStepActionLookup.isInstallMeter() || faStepActionLookup.isRemoveMeter() || faStepActionLookup.isTurnOffMeter()
                || faStepActionLookup.isTurnOnMeter())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.SP_METER_HISTORY;
            }

            if (faStepActionLookup.isReadMeter())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.METER_READ;
            }
            if (faStepActionLookup.isTestDevice())
            {
                stepUpdateEntity = StepUpdateEntityLookup.constants.DEVICE_TEST;
            }
            StringBuilder q = new StringBuilder();
            // Values are positional: activity id, sequence, action code, activity id again,
            // account, then the remaining ids, version 1 and device id.
            q.append("INSERT INTO CI_FA_STEP VALUES('" + fa.getId().getIdValue().trim() + "' ");
            q.append("," + sequence + ",'" + faStepActionLookup.value().trim() + "' , ");
            q.append("'" + fa.getId().getIdValue().trim() + "','" + acctid + "', ");
            q.append("'" + ccid + "' , '" + stepUpdateEntity.value().trim() + "' , '" + itemhistid + "' ,");
            q.append("'" + mtrhistid + "','" + spid + "','" + itemid + "','" + mrid + "', ");
            q.append("'" + mtrconfigid + "','" + mtrid + "'," + version + ",'" + devid + "')");
            PreparedStatement p = createPreparedStatement(q.toString());
            p.execute();
        }

    }

}
