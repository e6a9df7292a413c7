/*
 * Picks the regular bills whose late payment charge date equals the process date and that have not
 * yet been processed by this batch, then levies a late payment surcharge on each one. getJobWork
 * validates the parameters and builds the bill query, and the framework hands each bill id to
 * Worker.executeWorkUnit. For each bill, the worker sums the account's frozen, billed financial
 * transactions on late-payment-charge SA types and applies the monthly or bi-monthly rate from the
 * bill cycle's binder row. It then creates a frozen adjustment on the account's LPSC service
 * agreement and ties its transaction to the bill. Finally it adds the amount to that SA's bill
 * balance snapshot and flags the bill with the "batch run" characteristic set to Y.
 */
package com.norritec.cm.domain.billing.lpc.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.CharacteristicEntityLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmLpscCalculationBatch extends CmLpscCalculationBatch_Gen {
	
	public static Logger logger = LoggerFactory.getLogger(CmLpscCalculationBatch.class);
	/**
	 * Returns the list of entities to be processed by this Batch program.
	 * The Framework uses this method to return the collection of data to be processed.
	 */
	@Override
	public JobWork getJobWork() {
		// The process date parameter is optional; when it is absent, the system date becomes the
		// late payment charge date that bills must match.
		Date businessProcessDate = null;
		
		businessProcessDate = isNull(getParameters().getProcessDate())
				? getSystemDateTime().getDate() : getParameters().getProcessDate();
		
		// The adjustment type is checked twice: first for a value at all, then for an existing
		// AdjustmentType row with that trimmed code.
		if ((isBlankOrNull(getParameters().getAdjustmentTypeLpsc()))||
				isEmptyOrNull(getParameters().getAdjustmentTypeLpsc())) {
			addError(MessageRepository.notValidAdjustmentType());
		}
		
		if ((isNull(new AdjustmentType_Id(getParameters().getAdjustmentTypeLpsc().trim()).getEntity()))) {
			addError(MessageRepository.notValidAdjustmentType());
		}
		
		if ((isBlankOrNull(getParameters().getSaTypeLpsc())) || (isEmptyOrNull(getParameters().getSaTypeLpsc()))) {
			addError(MessageRepository.notValidSaType());
		}
	
		// The SA type is looked up under the fixed division "DHBVN" here, while the worker later
		// resolves the same SA type code under each account's own division.
		if ((isNull(new ServiceAgreementType_Id(new CisDivision_Id("DHBVN"),getParameters().getSaTypeLpsc().trim()).getEntity()))) {
			addError(MessageRepository.notValidSaType());
		}
	
		
		// Each rate parameter is converted with toString before the blank, empty and null checks,
		// so the checks test its text form.
		if ((isBlankOrNull(getParameters().getBiMonthlyBillCycleRate().toString()))
                || (isEmptyOrNull(getParameters().getBiMonthlyBillCycleRate().toString()))
                || (isNull(getParameters().getBiMonthlyBillCycleRate().toString()))) {
			addError(MessageRepository.notValidBimonthlyBillCycle());
		}
		if ((isBlankOrNull(getParameters().getMonthlyBillCycleRate().toString()))
                || (isEmptyOrNull(getParameters().getMonthlyBillCycleRate().toString()))
                || (isNull(getParameters().getMonthlyBillCycleRate().toString()))) {
			addError(MessageRepository.notValidmonthlyBillCycle());
		}
		
		// Each of the four bill characteristic type parameters must be defined for the BILL
		// characteristic entity, or an error is added.
		CharacteristicEntity_Id billCharEntityId =  new CharacteristicEntity_Id(getParameters().getBillCharToStoreCreditOS(), CharacteristicEntityLookup.constants.BILL);

        if (isNull(billCharEntityId.getEntity())) {
        	addError(MessageRepository.notValidcredittoLpscOsAmtChar());
        }
        
        CharacteristicEntity_Id billCharEntityId1 =  new CharacteristicEntity_Id(getParameters().getBillCharToStoreLPSCAmt(), CharacteristicEntityLookup.constants.BILL);

        if (isNull(billCharEntityId1.getEntity())) {
        	addError(MessageRepository.notValidAmtLpscChar());
        }
        
        CharacteristicEntity_Id billCharEntityId2 =  new CharacteristicEntity_Id(getParameters().getBillCharToStoreOSAmt(), CharacteristicEntityLookup.constants.BILL);

        if (isNull(billCharEntityId2.getEntity())) {
        	addError(MessageRepository.notValidLpscOsAmtChar());
        }

        CharacteristicEntity_Id billCharEntityId3 =  new CharacteristicEntity_Id(getParameters().getBillCharWhetherLpscBatchRun(), CharacteristicEntityLookup.constants.BILL);

        if (isNull(billCharEntityId3.getEntity())) {
            addError(MessageRepository.notValidprofBillLpscCharLpscBatchRun());
        }

		// Selects bills whose late payment charge date is the process date, whose
		// late-payment-charge switch is on and that are not off-cycle. A bill qualifies only if it
		// has no batch-run characteristic or has it with value N. A bill is skipped if the same
		// account has a later regular bill with a later late payment charge date, so only the
		// account's latest such bill is charged.
		Query<Bill> getBillsForLpscCalculationQuery =
                createQuery(" from Bill bill "
                		+ "where bill.latePaymentChargeDate=:bbd "
                		+ "and bill.isLatePaymentCharge=:yesSw "
                		+ "and  bill.offCycleBillGeneratorId=:blankOffCycleGenId and "
                		+ " (not Exists( from BillCharacteristic billChar  where billChar.id.bill=bill.id and billChar.id.characteristicType=:billCharWhetherLpscBatchRun) "
                		+ "OR "
                		+ "Exists(from BillCharacteristic billChar1 where billChar1.id.bill=bill.id and  billChar1.id.characteristicType=:billCharWhetherLpscBatchRun "
                		+ "and billChar1.characteristicValue=:ValueAsN)) "
                		+ "and not "
                		+ "exists( from Bill bill1 where bill.account.id=bill1.account.id and  bill1.latePaymentChargeDate>bill.latePaymentChargeDate and "
                		+ "bill1.offCycleBillGeneratorId=:blanKId ) ");
                		
				// Both off-cycle parameters are bound to the null generator id, which restricts
				// the bill and the later-bill check to regular bills.
				getBillsForLpscCalculationQuery.bindBoolean("yesSw", Bool.TRUE);
				getBillsForLpscCalculationQuery.bindId("blankOffCycleGenId",
	            (StringId) OffCycleBillGenerator_Id.NULL);
				getBillsForLpscCalculationQuery.bindDate("bbd", businessProcessDate);
				getBillsForLpscCalculationQuery.bindEntity("billCharWhetherLpscBatchRun",(SimpleKeyedBusinessEntity)getParameters().getBillCharWhetherLpscBatchRun());
				// Value N marks a bill whose batch-run flag exists but was not yet set to Y, so
				// such bills are picked up again.
				getBillsForLpscCalculationQuery.bindStringProperty("ValueAsN", BillCharacteristic.properties.characteristicValue,"N");
				getBillsForLpscCalculationQuery.bindId("blanKId",
			            (StringId) OffCycleBillGenerator_Id.NULL);
				// listSize runs the query once more only so that its row count can be logged.
				logger.info("******Size of Bills List**********: "+getBillsForLpscCalculationQuery.listSize());
		return createJobWorkForEntityQuery(getBillsForLpscCalculationQuery);
	}

	/**
	 * Returns the unit work class for this Batch Process.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Handles one bill per work unit. The fields below hold the state of the current unit and are
	 * shared between executeWorkUnit and its helpers.
	 */
	public static class Worker extends CmLpscCalculationBatchWorker_Gen {
		
		private Bill_Id billId;
		/**
		 * The commit-every-unit strategy is used, so each bill is committed as its own unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		
	    /**
	     * The characteristic strings start at "0.00" and keep that value when the bill has no
	     * matching characteristic.
	     */
	    String billCharLpscAmt = "0.00";
	    String billCharOsAmt = "0.00";
	    String billCharCreditToOsAmt= "0.00";
		BigDecimal totalOutStandingAmt= BigDecimal.ZERO;
		BigDecimal outStandingAmtForLpsc= BigDecimal.ZERO;
		String binderTypeMonthlyBiMonthly;
		BinderMonthLookup binderMonthLookup;
		BigDecimal lpscAmt= BigDecimal.ZERO;
		/**
		 * Evaluated once when the worker is created, so every bill handled by this worker uses the
		 * same process date for its adjustment.
		 */
		DateTime lpscProcessDateTime = isNull(getProcessDateTime()) ? getSystemDateTime() : getProcessDateTime();
		Adjustment newAdj;
		FinancialTransaction_Id adjFt_Id;
		BillSaBalanceSnapshot_Id billSaId;
		/**
		 * Set to "Yes" when the bill already carries the batch-run characteristic. This later
		 * chooses between updating that row and inserting a new one.
		 */
		String isBillCharAvailable= "No";
		BillCharacteristic_Id billCharIdForLpscBatchRun;

		/**
		 * Runs the surcharge steps for one bill in order: outstanding total, characteristic scan,
		 * rate lookup, SA lookup, adjustment, bill link, snapshot update, flag. If a positive
		 * LPSENY transaction already exists on the bill, it returns before the snapshot and the
		 * flag are touched.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			 // The per-bill fields are reset first so that values from the previously processed
			 // bill never carry over into this one.
			 billCharLpscAmt = "0.00";
			 billCharOsAmt = "0.00";
			 billCharCreditToOsAmt= "0.00";
	 		 totalOutStandingAmt= BigDecimal.ZERO;
			 outStandingAmtForLpsc= BigDecimal.ZERO;
			 isBillCharAvailable= "No";
			 newAdj = null;
			 lpscAmt= BigDecimal.ZERO;
	      
			billId = (Bill_Id) unit.getPrimaryId();
			logger.info("******billId**********: "+billId);
	        
			// Sums currentAmount over frozen financial transactions that are attached to any bill
			// (bill id not blank). The sum covers every service agreement on this bill's account
			// whose SA type has the late-payment-charge switch on.
			Query<Money> totalOutstandingAmountQuery = createQuery(" from FinancialTransaction ft,ServiceAgreement sa, ServiceAgreementType sat where ft.serviceAgreement.id=sa.id and sa.serviceAgreementType.id.saType=sat.id.saType and sat.isLatePaymentCharge=:yesSw and sa.account.id=:thisAccountId and ft.billId<>:blankBillId and ft.isFrozen=:frozenSw");
            
            totalOutstandingAmountQuery.bindBoolean("yesSw", Bool.TRUE);
            totalOutstandingAmountQuery.bindId("thisAccountId", (StringId) (billId.getEntity().getAccount().getId()));
            totalOutstandingAmountQuery.bindId("blankBillId",
                    (StringId) Bill_Id.NULL);
            totalOutstandingAmountQuery.bindBoolean("frozenSw", Bool.TRUE);
            
            totalOutstandingAmountQuery.addResult("currentAmountSum", "sum(ft.currentAmount)");
			// The sum is taken from the first result row as a Money and converted to its amount.
			totalOutStandingAmt= totalOutstandingAmountQuery.firstRow().getAmount();
			logger.info("******totalOutStandingAmt**********: "+totalOutStandingAmt);
			
			// Scans the bill's characteristics for the three amount types and the batch-run type
			// named in the parameters. Each type is matched by comparing trimmed type codes.
			for (BillCharacteristic billChar : billId.getEntity().getCharacteristics()) {
				
				if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(getParameters().getBillCharToStoreLPSCAmt().getId().getIdValue().trim())) {
					
					// The value is read from the field that suits the characteristic type's kind:
					// adhoc and file-location types use the adhoc value, foreign-key types use the
					// first foreign key value and predefined types use the characteristic value.
					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isAdhocValue()
							|| billChar.fetchIdCharacteristicType().getId().getEntity()
									.getCharacteristicType()
									.isFileLocationValue()) {
						billCharLpscAmt= billChar.getAdhocCharacteristicValue().trim();
						
					}

					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isForeignKeyValue()) {
						billCharLpscAmt= billChar.getCharacteristicValueForeignKey1().trim();
						
					}

					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isPredefinedValue()) {
						billCharLpscAmt= billChar.getCharacteristicValue().trim();
						
					}
				}
				
				if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(getParameters().getBillCharToStoreOSAmt().getId().getIdValue().trim())) {
					
					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isAdhocValue()
							|| billChar.fetchIdCharacteristicType().getId().getEntity()
									.getCharacteristicType()
									.isFileLocationValue()) {
						billCharOsAmt= billChar.getAdhocCharacteristicValue().trim();
						
					}

					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isForeignKeyValue()) {
						billCharOsAmt= billChar.getCharacteristicValueForeignKey1().trim();
						
					}

					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isPredefinedValue()) {
						billCharOsAmt= billChar.getCharacteristicValue().trim();
						
					}
				}
				
				if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(getParameters().getBillCharToStoreCreditOS().getId().getIdValue().trim())) {
					
					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isAdhocValue()
							|| billChar.fetchIdCharacteristicType().getId().getEntity()
									.getCharacteristicType()
									.isFileLocationValue()) {
						billCharCreditToOsAmt= billChar.getAdhocCharacteristicValue().trim();
						
					}

					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isForeignKeyValue()) {
						billCharCreditToOsAmt= billChar.getCharacteristicValueForeignKey1().trim();
						
					}

					if (billChar.fetchIdCharacteristicType().getId().getEntity()
							.getCharacteristicType().isPredefinedValue()) {
						billCharCreditToOsAmt= billChar.getCharacteristicValue().trim();
						
					}
				}
				
				  // Remembers the id of an existing batch-run characteristic so that it can be
				  // updated rather than duplicated at the end.
				  if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim()
                          .equals(getParameters().getBillCharWhetherLpscBatchRun().getId().getIdValue()
                                  .trim())) {
					  isBillCharAvailable= "Yes";
					  billCharIdForLpscBatchRun= billChar.getId();
                  }
			}
			logger.info("******billCharCreditToOsAmt**********: "+billCharCreditToOsAmt);
			// The whole outstanding total is the base for the surcharge.
			outStandingAmtForLpsc=(totalOutStandingAmt);
			logger.info("******outStandingAmtForLpsc**********: "+outStandingAmtForLpsc);
			
			// Takes the first binder detail row for the account's bill cycle to learn whether the
			// cycle is monthly or bi-monthly.
			Query<CmBinderDetail> binderRow =
	                createQuery(" from CmBinderDetail binderDtl where binderDtl.id.billCycle=:billCycleCd ");
			binderRow.bindId("billCycleCd", (StringId) (billId.getEntity()).getAccount().getBillCycleId());
			
			binderMonthLookup =  binderRow.firstRow().getBindermonth();
			// If the lookup is neither monthly nor bi-monthly, lpscAmt stays zero and no
			// adjustment is created.
			if(binderMonthLookup.isMonthly()){
			// The amount is outstanding × rate ÷ 100, rounded to whole units with ICU rounding
			// mode 4 (half up). For example, an outstanding amount of 1250.0 at a rate of 1.8
			// gives 2250.0 ÷ 100 = 22.5, which rounds to 23.
			lpscAmt=(outStandingAmtForLpsc.multiply((getParameters().getMonthlyBillCycleRate())).divide(new BigDecimal("100"))).setScale(0, 4);
			}
			else if(binderMonthLookup.isBiMonthly()) {
			lpscAmt=(outStandingAmtForLpsc.multiply((getParameters().getBiMonthlyBillCycleRate())).divide(new BigDecimal("100"))).setScale(0, 4);
			}
			
			logger.info("******lpscAmt**********: "+lpscAmt);
			
			// Finds the account's service agreement of the LPSC SA type, resolved in the account's
			// own division, and takes the SA id from the first row.
			Query<ServiceAgreement> lpscSaQuery= createQuery(" from ServiceAgreement sa, ServiceAgreementType sat where sat.id.saType=sa.serviceAgreementType.id.saType and sa.account=:account and sa.serviceAgreementType=:lpscSaType");
			lpscSaQuery.bindEntity("account",(SimpleKeyedBusinessEntity)(billId.getEntity()).getAccount());
			lpscSaQuery.bindEntity("lpscSaType", (BusinessEntity)(new ServiceAgreementType_Id(billId.getEntity().getAccount().getDivisionId(),getParameters().getSaTypeLpsc().trim())).getEntity() );
            lpscSaQuery.addResult("lpscSaID", "sa.id");
            ServiceAgreement_Id lpscSaId=(ServiceAgreement_Id)lpscSaQuery.firstRow();
			
			// A zero or negative amount is clamped to zero. No adjustment is made, but the
			// snapshot and the flag below are still updated, adding zero.
			if (lpscAmt.compareTo(BigDecimal.ZERO) ==-1 || lpscAmt.compareTo(BigDecimal.ZERO) ==0){
            	lpscAmt=BigDecimal.ZERO;
                	
                }
			else if(checkLpscleviedOrNot(billId).isFalse()) {
			// The adjustment is raised in currency INR on the LPSC service agreement and dated
			// with the worker's process date.
			newAdj = createFrozenAdj(new Money(lpscAmt, new Currency_Id("INR")),new AdjustmentType_Id(getParameters().getAdjustmentTypeLpsc()).getEntity(),lpscSaId.getEntity(),(lpscProcessDateTime.getDate()));
				
			}
            else {
            	// an LPSC adjustment was already levied on this bill
            	logger.info("******Update cmchkpradtRdDto.setBillStatus and cmchkpradtRdDto.setDTO End **********: "
    					+ getSystemDateTime().getTime());
    			logger.info("*****LPSENY adjustment is already available with value greater than zero *********: "
    					+ getSystemDateTime().getTime());
    			// Returning true here leaves the bill's snapshot and batch-run flag unchanged for
    			// this run.
    			return true;
            	
            	
            }
			// Only when a new adjustment exists is its financial transaction linked to the bill
			// being processed.
			if (notNull(newAdj)) {
			Query<FinancialTransaction> ftQuery= createQuery(" from FinancialTransaction ft where ft.siblingId=:siblingId and ft.financialTransactionType=:adjType ");
			ftQuery.bindStringProperty("siblingId", FinancialTransaction.properties.siblingId,newAdj.getId().getIdValue());
			ftQuery.bindLookup("adjType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
			// Finds the adjustment's financial transaction through its sibling id, which is the
			// adjustment id.
			adjFt_Id= ftQuery.firstRow().getId();
			
			// SQL update that sets bill_id to this bill and ars_dt to the bill's due date on the
			// adjustment's financial transaction rows, matched by sibling id and adjustment type.
			PreparedStatement preStmt = createPreparedStatement(
                    " update ci_ft set bill_id=:thisBill, ars_dt=:dueDtBill where sibling_id=:adjId and ft_type_flg=:adFlg ");
            preStmt.bindId("thisBill", (StringId)billId);
            preStmt.bindId("adjId", (StringId)(adjFt_Id.getEntity()).fetchSiblingAdjustment().getId());
            preStmt.bindDate("dueDtBill", billId.getEntity().getDueDate());
            preStmt.bindLookup("adFlg", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
            preStmt.executeUpdate();
            preStmt.close();
			}
            
            // Finds the balance snapshot row of the LPSC service agreement on this bill.
            Query<BillSaBalanceSnapshot> billSaQuery = createQuery(" from  BillSaBalanceSnapshot billSa where billSa.id.serviceAgreement.id=:lpscSaId and billSa.id.bill.id=:thisBillId ");
            billSaQuery.bindId("lpscSaId",(StringId)lpscSaId);
            billSaQuery.bindId("thisBillId",(StringId)billId);
            
            billSaId=billSaQuery.firstRow().getId();
    		BillSaBalanceSnapshot_DTO billSaDto = billSaId.getEntity().getDTO();
    		// Current and payoff amounts of the snapshot both grow by the surcharge in INR, so the
    		// bill's SA totals include it.
    		billSaDto.setCurrentAmount(
    				billSaId.getEntity().getCurrentAmount().add(new Money(lpscAmt,new Currency_Id("INR"))));
    		billSaDto.setPayoffAmount(
    				    billSaId.getEntity().getPayoffAmount().add(new Money(lpscAmt,new Currency_Id("INR"))));
    		billSaId.getEntity().setDTO(billSaDto);
    		
    		// The bill is flagged Y either by inserting a new batch-run characteristic or by
    		// updating the one found in the scan, so the bill query does not pick it again.
    		if(isBillCharAvailable.trim().equalsIgnoreCase("No")) {
    		setBillCharValue(getParameters().getBillCharWhetherLpscBatchRun(),"Y",billId);
    		}
    		else if(isBillCharAvailable.trim().equalsIgnoreCase("Yes")) {
    		updateBillCharValue(billCharIdForLpscBatchRun,"Y");
    		}
    		
    		
			return true;

		}
		
		/**
		 * Inserts a bill characteristic of the given type with sequence 10 and stores the value in
		 * the field that suits the type's kind. Nothing is written when the type is null.
		 */
		private void setBillCharValue(CharacteristicType characteristicType, String charValue,
		        Bill_Id blId) {
		    try {

		    if(notNull(characteristicType)){

		    BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(characteristicType.getId(),
		            blId, BigInteger.TEN);

		    BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
		    bllCharDto.setId((EntityId) bllCharId);

		    // If the type is none of adhoc, predefined or foreign key, the row is created with no
		    // value set.
		    if ((characteristicType.getCharacteristicType()).isAdhocValue())
		        bllCharDto.setAdhocCharacteristicValue(charValue);
		    else if ((characteristicType.getCharacteristicType()).isPredefinedValue())
		        bllCharDto.setCharacteristicValue(charValue);
		    else if ((characteristicType.getCharacteristicType()).isForeignKeyValue())
		        bllCharDto.setCharacteristicValueForeignKey1(charValue);

		    // newEntity persists the row built in the DTO.
		    bllCharDto.newEntity();
		          }
		         } catch (Exception e) {
		              // Any exception is printed and swallowed, so a failed insert does not stop
		              // the work unit from returning true.
		              e.printStackTrace();
		         }
		}

		 /**
		  * Rewrites the value of an existing bill characteristic, choosing the field by the
		  * characteristic type's kind in the same way as the insert helper. Exceptions are printed
		  * and swallowed.
		  */
		 private void updateBillCharValue(BillCharacteristic_Id billCharatchRun, String charValue) {
		        try {
		            if(notNull(billCharatchRun.getEntity())){
		          BillCharacteristic billCharLpscRun;
		          billCharLpscRun = billCharatchRun.getEntity();
		          BillCharacteristic_DTO bllCharDto = billCharLpscRun.getDTO();
		          if ((billCharatchRun.getCharacteristicType()).getCharacteristicType().isAdhocValue())
		              bllCharDto.setAdhocCharacteristicValue(charValue);
		          else if ((billCharatchRun.getCharacteristicType()).getCharacteristicType()
		                  .isPredefinedValue())
		              bllCharDto.setCharacteristicValue(charValue);
		          else if ((billCharatchRun.getCharacteristicType()).getCharacteristicType()
		                  .isForeignKeyValue())
		              bllCharDto.setCharacteristicValueForeignKey1(charValue);

		          // Writing the modified DTO back through setDTO is what stores the new value.
		          billCharLpscRun.setDTO(bllCharDto);
		            }
		          } catch (Exception e) {
		              e.printStackTrace();
		          }
		    }
		/**
		 * Builds the frozen-adjustment request with the amount, type, SA, and the same date for
		 * adjustment and calculation, then runs it. The result is also stored in the newAdj field.
		 */
		private Adjustment createFrozenAdj(Money lpcAmt,
				AdjustmentType lpscAdjTyp,ServiceAgreement lpscSA,Date processDt) {
			CreateFrozenAdjustmentData principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory.newInstance();
			principalCreateFrozenAdjustmentData.setAdjustmentAmount(lpcAmt);
			principalCreateFrozenAdjustmentData.setAdjustmentType(lpscAdjTyp);
			principalCreateFrozenAdjustmentData.setServiceAgreement(lpscSA);
			principalCreateFrozenAdjustmentData.setAdjustmentDate(processDt);
			principalCreateFrozenAdjustmentData.setCalculationDate(processDt);
			// Zero amounts are not allowed, which fits the caller creating an adjustment only when
			// the amount is positive.
			principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.FALSE);
			CreateFrozenAdjustment principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();
			newAdj = principalCreateFrozenAdjustment.createFrozenAdjustment(principalCreateFrozenAdjustmentData).getAdjustment();
			return newAdj;
		}
		
		/**
		 * Reports whether the bill already has a financial transaction with parent id "LPSENY" and
		 * a positive current amount. If it does, the caller skips creating a new adjustment.
		 */
		private Bool checkLpscleviedOrNot(Bill_Id billId) {
			  Bool lpsAdjustmentCreatedForThisBill = Bool.FALSE;
				
			    Query query = createQuery(
				            " from FinancialTransaction ft where ft.parentId=:pId and ft.billId=:billId and ft.currentAmount >0");
				
				query.bindStringProperty("pId", FinancialTransaction.properties.parentId, "LPSENY");
				query.bindId("billId", (StringId) billId);
				query.addResult("ftId", "ft.id");
				
				// Any matching row, even one, makes the result TRUE.
				if(query.listSize()>0)
					lpsAdjustmentCreatedForThisBill = Bool.TRUE;
				else
				    lpsAdjustmentCreatedForThisBill = Bool.FALSE;
				
				return lpsAdjustmentCreatedForThisBill;
			
		}
		
		
	}

}
