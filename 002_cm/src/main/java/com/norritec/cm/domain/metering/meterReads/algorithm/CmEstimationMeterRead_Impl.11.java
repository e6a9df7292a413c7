package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register_Id;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail_DTO;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.List;

/**
	 * Trend area meter read estimation algorithm. Saves estimated read values, updates
	 * stored comments, and looks up the main register consumption rule and register
	 * identifier for the current account and bill.
	 */
	public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen implements TrendAreaMeterReadEstimationAlgorithmSpot {

		private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);
		
		/**
		 * An empty default means the save methods leave the read comment unset.
		 */
		private String readCom = "";
		private UnitOfMeasure uom;
		/**
		 * Null time of use is allowed and is saved as an empty string.
		 */
		private TimeOfUse tou = null;
		private ServicePoint sp;
		private ServiceAgreement sa;
		private Register register;
		private DateTime readDateTime;
		
		/**
		 * These start at zero and are overwritten only by getMainRegisterConsumption, one field
		 * per matching rule.
		 */
		BigDecimal	p1AccessesUnits = BigDecimal.ZERO;
		BigDecimal	p3AccessesUnits = BigDecimal.ZERO;
		BigDecimal 	p6AccessesUnits = BigDecimal.ZERO;
		BigDecimal	p7AccessesUnits = BigDecimal.ZERO;


		/**
		 * Saves the estimated P1 to P6 reads against the latest bill of the account
		 * @param p1AccessesUnits
		 * @param p2AccessesUnits
		 * @param p3AccessesUnits
		 * @param p4AccessesUnits
		 * @param p5AccessesUnits
		 * @param p6AccessesUnits
		 * @return
		 */
		
		private boolean saveEstimationValues(BigDecimal p1AccessesUnits,
											BigDecimal p2AccessesUnits,
		                                     BigDecimal p3AccessesUnits,
		                                     BigDecimal p4AccessesUnits,
		                                     BigDecimal p5AccessesUnits,
		                                     BigDecimal p6AccessesUnits) {

			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues()  (Start):"
					+ getSystemDateTime().getTime());

			// The bills are sorted by creation time, newest first, so firstRow yields the
			// account's latest bill.
			Query<Bill> getLatestBillId = createQuery(
					"FROM Bill bill where bill.account= :acct");
			getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
			getLatestBillId.addResult("billid", "bill.id");
			getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
			getLatestBillId.orderBy("creationDateTime", -1);
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			Bill_Id billId = (Bill_Id) row.get("billid");

			// The key combines service point, agreement, register, bill, account and read time.
			// sa, uom and readDateTime must be set before the call, because sa and uom are
			// dereferenced directly.
			CmEstimationDetail_Id cmEstimationDetail_Id = new CmEstimationDetail_Id(
					sp, sa, register, billId.getEntity(), this.sa.getAccount(), this.readDateTime);
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() "
					+ "before ROUNDING "
					+ " p6AccessesUnits:"
					+ p6AccessesUnits);
			// The logged value uses the same truncation that is stored for P6.
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() "
					+ "after ROUNDING "
					+ "p6AccessesUnits:"
					+ p6AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));
			CmEstimationDetail_DTO cmEstimationDetailDTO = new CmEstimationDetail_DTO();
			cmEstimationDetailDTO.setId(cmEstimationDetail_Id);

			// Zero is stored unchanged; any other value is cut to six decimals with ROUND_DOWN,
			// toward zero. For example, 1.2345679 becomes 1.234567 and -1.2345679 becomes
			// -1.234567. The ICU equals also compares scale, so a zero written as 0.00 skips this
			// branch and is stored as 0.000000.
			cmEstimationDetailDTO
					.setReadP1(p1AccessesUnits
							.equals(BigDecimal.ZERO)
							? p1AccessesUnits
							: p1AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP2(p2AccessesUnits
							.equals(BigDecimal.ZERO)
							? p2AccessesUnits
							: p2AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP3(p3AccessesUnits
							.equals(BigDecimal.ZERO)
							? p3AccessesUnits
							: p3AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP4(p4AccessesUnits
							.equals(BigDecimal.ZERO)
							? p4AccessesUnits
							: p4AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP5(p5AccessesUnits
							.equals(BigDecimal.ZERO)
							? p5AccessesUnits
							: p5AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP6(p6AccessesUnits
							.equals(BigDecimal.ZERO)
							? p6AccessesUnits
							: p6AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			// When no time of use is set, an empty string is stored instead of null.
			cmEstimationDetailDTO.setTimeOfUse(tou == null ? "" : tou
					.getId().getIdValue().trim());
			// uom has no null guard, unlike tou.
			cmEstimationDetailDTO.setUnitOfMeasure(uom.getId()
					.getIdValue().trim());

			// The comment column is written only when readCom holds text, so the default empty
			// string leaves it unset.
			if (!isEmptyOrNull(this.readCom)) {
				cmEstimationDetailDTO.setReadComment(this.readCom);
			}
			// newEntity creates the row, and saveChanges flushes it before the end log. The method
			// then returns true in every case that gets this far.
			cmEstimationDetailDTO.newEntity();
			saveChanges();
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() (End):"
					+ getSystemDateTime().getTime());
			return true;
		}

		/**
		 * Saves the estimated P1, P3, P6 and P7 reads against the latest bill of the account;
		 * P2 and P4 are left empty
		 * @param p1AccessesUnits
		 * @param p2AccessesUnits
		 * @param p3AccessesUnits
		 * @param p4AccessesUnits
		 * @param p5AccessesUnits
		 * @param p6AccessesUnits
		 * @param p7AccessesUnits
		 * @return the created estimation detail
		 */
		
		private CmEstimationDetail saveEstimationValues(BigDecimal p1AccessesUnits,
				BigDecimal p2AccessesUnits,
				BigDecimal p3AccessesUnits,
				BigDecimal p4AccessesUnits,
				BigDecimal p5AccessesUnits,
				BigDecimal p6AccessesUnits,
				BigDecimal p7AccessesUnits) {

			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues()  (Start):"
									+ getSystemDateTime().getTime());
			// The newest bill comes first here as well.
			Query<Bill> getLatestBillId = createQuery(
									"FROM Bill bill where bill.account= :acct");
			getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
			getLatestBillId.addResult("billid", "bill.id");
			getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
			getLatestBillId.orderBy("creationDateTime", -1);
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			Bill_Id billId = (Bill_Id) row.get("billid");

			CmEstimationDetail_Id cmEstimationDetail_Id = new CmEstimationDetail_Id(sp,sa, register,
							billId.getEntity(), this.sa.getAccount(), this.readDateTime);
			
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() "
									+ "before ROUNDING "
									+ " p6AccessesUnits:"
									+ p6AccessesUnits);
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() "
									+ "after ROUNDING "
									+ "p6AccessesUnits:"
									+ p6AccessesUnits.setScale(6,
											BigDecimal.ROUND_DOWN));
			CmEstimationDetail_DTO cmEstimationDetailDTO = new CmEstimationDetail_DTO();
			cmEstimationDetailDTO.setId(cmEstimationDetail_Id);
			
			cmEstimationDetailDTO
									.setReadP1(p1AccessesUnits
											.equals(BigDecimal.ZERO)
											? p1AccessesUnits
											: p1AccessesUnits.setScale(6,BigDecimal.ROUND_DOWN));

			// P2 and P4 are stored as null here, not zero, and P5 is never set by this overload.
			cmEstimationDetailDTO.setReadP2(null);

			cmEstimationDetailDTO
									.setReadP3(p3AccessesUnits
											.equals(BigDecimal.ZERO)
											? p3AccessesUnits
											: p3AccessesUnits.setScale(6,BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO.setReadP4(null);

			// P7 is set in this overload, which the six-value overload never does.
			cmEstimationDetailDTO
									.setReadP7(p7AccessesUnits
											.equals(BigDecimal.ZERO)
											? p7AccessesUnits
											: p7AccessesUnits.setScale(6,BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
									.setReadP6(p6AccessesUnits
											.equals(BigDecimal.ZERO)
											? p6AccessesUnits
											: p6AccessesUnits.setScale(6,BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO.setTimeOfUse(tou == null ? "" : tou
									.getId().getIdValue().trim());
			cmEstimationDetailDTO.setUnitOfMeasure(uom.getId()
									.getIdValue().trim());
			
			if (!isEmptyOrNull(this.readCom)) {
				cmEstimationDetailDTO.setReadComment(this.readCom);
			}
			
			// The created entity is returned so the caller can use it without looking it up again.
			CmEstimationDetail cmEstimationDetailEntity = cmEstimationDetailDTO.newEntity();
			saveChanges();
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() (End):"
									+ getSystemDateTime().getTime());
			return cmEstimationDetailEntity;
		}
		
		/**
		 * This utility is used to save the estimated register values
		 * @param bill_Id
		 * @param estimatedRuleOfMainReg
		 * @param pAccessedunits
		 * @return
		 */
		
		private boolean saveEstValuesReadPx(Bill_Id bill_Id, String estimatedRuleOfMainReg,BigDecimal pAccessedunits)
		{
			logger.info("CmEstimationMeterRead_Impl@saveEstValuesReadPx()  (Start):"
					+ getSystemDateTime().getTime());
			CmEstimationDetail_Id cmEstimationDetail_Id =null;
			
			// The key uses the bill passed in rather than looking up the latest one.
			cmEstimationDetail_Id= new CmEstimationDetail_Id(sp,this.sa, register,
					bill_Id.getEntity(), this.sa.getAccount(),this.readDateTime);
		
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues()"+ 
					"estimatedRuleOfMainReg : "+estimatedRuleOfMainReg);
			
			CmEstimationDetail_DTO cmEstimationDetailDTO = new CmEstimationDetail_DTO();
			cmEstimationDetailDTO.setId(cmEstimationDetail_Id);
			// Only the column whose name matches the rule, ignoring case, gets the value cut to
			// six decimals. Every other column gets zero. For example, rule "P3ACCESSESUNITS" with
			// 2.5000009 stores READ_P3 = 2.500000 and zero in P1, P2, P4, P5 and P6. If the rule
			// matches no column, all six are zero and pAccessedunits is never dereferenced.
			cmEstimationDetailDTO
					.setReadP1("p1AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP2("p2AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP3("p3AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP4("p4AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP5("p5AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP6("p6AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			
			cmEstimationDetailDTO.setTimeOfUse(tou == null ? "" : tou.getId().getIdValue().trim());
			cmEstimationDetailDTO.setUnitOfMeasure(uom.getId().getIdValue().trim());
			
					// The rule name itself becomes the read comment, which
					// getMainRegisterConsumption later reads back to choose a P field.
					if(!isEmptyOrNull(estimatedRuleOfMainReg)){	
					cmEstimationDetailDTO.setReadComment(estimatedRuleOfMainReg);
			   		}
			cmEstimationDetailDTO.newEntity();
			saveChanges();
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() (End):"
					+ getSystemDateTime().getTime());
			return true;
	 }
		
		/**
		 * This utility is used to update the main register with consumption rule
		 * @param bill_Id
		 * @param estimatedRuleOfMainReg
		 * @param pAccessedUnits
		 * @return
		 */
		
	  private boolean updateEstValuesReadCom(Bill_Id bill_Id, String estimatedRuleOfMainReg, BigDecimal pAccessedUnits) {
		  
		  	logger.info("CmEstimationMeterRead_Impl@updateEstValuesReadCom()  (Start):" + getSystemDateTime().getTime());
	    	PreparedStatement updateEstValue = null;
			StringBuilder getupdateEstValueQuery = new StringBuilder(" UPDATE CM_ESTIMATION_DETAIL SET ");
			// Only one READ_Px column is set, chosen from the rule name ignoring case. P7 is not
			// one of the choices.
			if("p1AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P1 =:estValue ");
			else if("p2AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P2 =:estValue ");
			else if("p3AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P3 =:estValue ");
			else if("p4AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P4 =:estValue ");
			else if("p5AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P5 =:estValue ");
			else if("p6AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P6 =:estValue ");
			
			getupdateEstValueQuery.append(" , RD_COM =:readComment ");
			// The filter is only account and bill, so every estimation row of that bill is
			// updated, whatever its register or read time.
			getupdateEstValueQuery.append(" WHERE ACCT_ID =:acctId ");
			getupdateEstValueQuery.append(" AND BILL_ID = :billId");
			updateEstValue = createPreparedStatement(getupdateEstValueQuery.toString());
			// The value is bound as passed, without the six-decimal truncation the save methods
			// apply.
			updateEstValue.bindBigDecimal("estValue", pAccessedUnits);
			// The rule name is also written to RD_COM, which keeps comment and column in step.
			updateEstValue.bindString("readComment",estimatedRuleOfMainReg,"RD_COM");
			updateEstValue.bindId("acctId",(StringId) sa.getAccount().getId());
			updateEstValue.bindId("billId", bill_Id);
			// The update count is only logged. True is returned even when no row changed.
			int updateCount = updateEstValue.executeUpdate();
			logger.info("Total no of records updated:::::" +updateCount);
			logger.info("CmEstimationMeterRead_Impl@updateEstValuesReadCom() (End):" + getSystemDateTime().getTime());
			return true;
	    }
		
	  /**
	   * This Utility is used to get the consumption rule of Main register
	   * @return
	   */
	  
	  private String getMainRegisterConsumptionRule()
		{
			// An empty string is returned when no row is found or when any exception is caught.
			String readCom ="";
			try{
				// This uses the same latest-bill lookup as the save methods, so the comment read
				// here belongs to the bill they write to.
				Query<Bill> getLatestBillId = createQuery(
						"FROM Bill bill where bill.account= :acct");
				getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
				getLatestBillId.addResult("billid", "bill.id");
				getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
				getLatestBillId.orderBy("creationDateTime", -1);
				QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
				Bill_Id billId = (Bill_Id) row.get("billid");

				Query<CmEstimationDetail> estmQuery = createQuery("FROM CmEstimationDetail estm where estm.id.account= :acct and estm.id.bill=:billidd ");
				estmQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
				estmQuery.bindEntity("billidd",(SimpleKeyedBusinessEntity) billId.getEntity());
				// Any estimation row of the account and latest bill may be returned, because no
				// order is applied.
				CmEstimationDetail cmEstimationDetail = (CmEstimationDetail)estmQuery.firstRow();
				
				if(!isNull(cmEstimationDetail)){
					 readCom =cmEstimationDetail.getReadComment();
				}
				
				 // A row with the exact key of this register and read time overrides the comment
				 // taken from the first matching row above.
				 CmEstimationDetail_Id cmEstimationDetail_Id = new CmEstimationDetail_Id(sp,this.sa, register,
						billId.getEntity(), this.sa.getAccount(),this.readDateTime);
				 logger.info("cmEstimationDetail_Id  :"+cmEstimationDetail_Id);
				 if(!isNull(cmEstimationDetail_Id.getEntity())){
				 readCom =((CmEstimationDetail) cmEstimationDetail_Id.getEntity()).getReadComment();
				 }
				
				}
				catch(Exception e){
					// The exception is printed and swallowed, so the caller gets whatever readCom
					// held at that point.
					System.out.println("Error : "+e);
				}
			return readCom;
		}
	  
	    /**
	     * This utility is used to get the main register reads
	     * @param unitOfMeasure
	     * @return
	     */
	  
	  	
	    private List getMainRegisterConsumption(String unitOfMeasure)
		{	
			BigDecimal pAccessedUnits =BigDecimal.ZERO;
			String readCom ="";
			List<Object> mainRegConsumption = new ArrayList<Object>();
			try{			
				
	
				Query<Bill> getLatestBillId = createQuery("FROM Bill bill where bill.account= :acct");
				getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
				getLatestBillId.addResult("billid", "bill.id");
				getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
				getLatestBillId.orderBy("creationDateTime", -1);
				QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
				Bill_Id billId = (Bill_Id) row.get("billid");
				
				// Only rows with a single-space time of use and the given unit of measure qualify.
				Query<CmEstimationDetail> estmQuery = createQuery(
						"FROM CmEstimationDetail estm where estm.id.account= :acct  and estm.id.bill=:billidd  and estm.timeOfUse = ' '  and estm.unitOfMeasure = :unitOfMeasure");
				estmQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
				estmQuery.bindEntity("billidd",(SimpleKeyedBusinessEntity) billId.getEntity());
				estmQuery.bindStringProperty("unitOfMeasure", CmEstimationDetail.properties.unitOfMeasure, unitOfMeasure);
				CmEstimationDetail cmEstimationDetail = estmQuery.firstRow();
				
				if(!isNull(cmEstimationDetail))
				{
					 readCom =cmEstimationDetail.getReadComment();
				}
				
				// The rule picks which instance field is refreshed from the row. The other fields
				// keep their previous values.
				if(notNull(readCom)){				
					if(readCom.equalsIgnoreCase("p1AccessesUnits")){
						this.p1AccessesUnits = cmEstimationDetail.getReadP1();
					}
					else if(readCom.equalsIgnoreCase("p3AccessesUnits"))
						this.p3AccessesUnits = cmEstimationDetail.getReadP3();
					else if(readCom.equalsIgnoreCase("p7AccessesUnits"))
						this.p7AccessesUnits = cmEstimationDetail.getReadP5();
					else if(readCom.equalsIgnoreCase("p6AccessesUnits"))
						this.p6AccessesUnits = cmEstimationDetail.getReadP6();
				}
			
				// Index 0 holds the rule and index 1 holds a BigDecimal. If an exception is caught
				// before these adds, the list is empty.
				mainRegConsumption.add(readCom);
				mainRegConsumption.add(pAccessedUnits);

			}
			catch(Exception e){

				System.out.println("Error : "+e);
				
			}
			return mainRegConsumption;
			
			
		}
		
	    /**
	     * This utility is used to get the register Id
	     * @return
	     */
	   
		private Register_Id getRegisterId()
		{	
			// This returns the first register of the same meter configuration. Without an order,
			// that need not be the current register.
			Query<Register> getLatestBillId = createQuery("FROM Register reg where reg.meterConfiguration= :mtrCnfg");
			getLatestBillId.bindId("mtrCnfg", (StringId) register.getMeterConfiguration().getId());
			getLatestBillId.addResult("regId", "reg.id");
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			Register_Id registerId = (Register_Id) row.get("regId");
			return registerId;
		}
		
		
		}
