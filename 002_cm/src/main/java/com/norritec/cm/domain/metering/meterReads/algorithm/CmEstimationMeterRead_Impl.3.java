package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/*Estimation_Class:
 This java class is used for calculating the reading value for the register as per p1-p6 rule.
This java class is for the Estimation Algorithm.
 **/ 
public class CmEstimationMeterRead_Impl
      extends CmEstimationMeterRead_Gen
      implements
      TrendAreaMeterReadEstimationAlgorithmSpot {
 
      private Logger logger = LoggerFactory.getLogger (CmEstimationMeterRead_Impl.class);
 
      /**
       * Names the rule that supplied the last estimate. It is set by getMaximum and by both P rule
       * methods.
       */
      private String readCom = "";
      private ServicePoint sp;
      private ServiceAgreement sa;
      private BigDecimal registerConstant = BigDecimal.ZERO;
      private Register register;
      private String estimationType;
      /**
       * Divisions by the multiplying factor keep 50 significant digits.
       */
      MathContext mc = new MathContext (50);
      private Bool sbmDownloadFlg = Bool.FALSE;
      DateTime creDttm = null;
 
      BigDecimal p1AccessesUnits = BigDecimal.ZERO;
      BigDecimal p2AccessesUnits = BigDecimal.ZERO;
      BigDecimal p3AccessesUnits = BigDecimal.ZERO;
      BigDecimal p4AccessesUnits = BigDecimal.ZERO;
      BigDecimal p5AccessesUnits = BigDecimal.ZERO;
      BigDecimal p6AccessesUnits = BigDecimal.ZERO;
      BigDecimal pAccessedUnits = BigDecimal.ZERO;
      BigDecimal p7AccessesUnits = BigDecimal.ZERO;
 
		//Fetches the estimation details for the register; null when there are none
 
   private List <SQLResultRow> getEstimatedRegReadforSolar(String registerId, DateTime readDateTime) {
               // Each row describes estimation details for one register at one read time, as
               // returned by the database function.
               PreparedStatement selectPrepareStatement = null;
			   List <SQLResultRow> sqlRowList	= null;
                         selectPrepareStatement = createPreparedStatement(
                                  "Select * from table(cisadm.cm_app_service.cm_estimation_details(:registerId,:readDttm))");
                         selectPrepareStatement.bindString("registerId", registerId.toString(), "REG_ID");
                         selectPrepareStatement.bindDateTime("readDttm", readDateTime);
                         // firstRow only checks that a row exists, and list then runs the query
                         // again. Callers get null, not an empty list, when there are no rows.
                         SQLResultRow getdetailsResult = (SQLResultRow) selectPrepareStatement.firstRow();
                         if(getdetailsResult!=null)
                        sqlRowList = selectPrepareStatement.list();
 
               return sqlRowList;
         }
 
   //Logs the estimation details into cm_nm_estimation_dtl
         private void insertData(String excpFlag,String expfmsg,DateTime cre_dttm,String readInfo,
         							String bypassSwitch,String regId,String uomCd,String touCd,BigDecimal regReadng,BigDecimal consumpt,Date readDttm,
         							String solarMtrId,String solarMtrTypeCD,String solarMtrStsFlag,
         							String netMtrId,String netMtrTypeCd,String netMtrStsFlg,String solarMtrconfigId,String solarSpId,
         							String netMtrConfgId ,String netSpId ,String acctId,String lstOkavMrSlr,String lstOkavMrNM,String currMRSlr,String currMRnm,
                                    BigDecimal prevReadingSlr,BigDecimal prevReadingNM,
                                    BigDecimal currReadingSlr,BigDecimal currReadingNet,String solarBillId)
         {
        	     
        	    	 // creDttm is overwritten with the current system time on every insert and
        	    	 // keeps that value afterwards.
        	    	 creDttm = getSystemDateTime();
        	    	 String sqlQry = "Insert into cm_nm_estimation_dtl (excp_flg,excp_msg,cre_dttm,read_info,bypass_switch,"
                  +"reg_id,uom_cd,tou_cd,reg_reading,consumption,read_dttm,solar_mtr_id,solar_mtr_type_cd,"
                  +"solar_mtr_status_flg,net_mtr_id,net_mtr_type_cd,net_mtr_status_flg,"
                  +"solar_mtr_config_id,solar_sp_id,net_mtr_config_id,net_sp_id,acct_id,"
                  +"last_okav_mr_solar,last_okav_mr_nm,current_mr_solar,current_mr_nm,"
                  +"prev_reading_solar,prev_reading_net,"
                  +"current_reading_solar,current_reading_net,bill_id)"
                  +"values(:excpFlag,:expfmsg,:creDttm,:readInfo,:bypassSwitch,:regId,:uomCd,:touCd,:regReadng,:consumpt,:readDttm,"
                  +":solarMtrId,:solarMtrTypeCD,:solarMtrStsFlag," 
                  +":netMtrId,:netMtrTypeCd,:netMtrStsFlg,"
                  +":solarMtrconfigId,:solarSpId,:netMtrConfgId,:netSpId,:acctId,"
                  +":lstOkavMrSlr,:lstOkavMrNM,:currMRSlr,:currMRnm,"
                  +":prevReadingSlr,:prevReadingNM,"
                  +":currReadingSlr,:currReadingNet,:solarBillId)" ;
 
                           PreparedStatement selectStatement = createPreparedStatement(sqlQry);
 
                           // Every String argument is trimmed, so none of them may be null.
                           // Numeric and date values are bound unchanged.
                           selectStatement.bindString("excpFlag", excpFlag.trim(), "EXCP_FLG");
                           selectStatement.bindString("expfmsg", expfmsg.trim(), "EXCP_MSG");
                           selectStatement.bindDateTime("creDttm", creDttm);
                           selectStatement.bindString("readInfo", readInfo.trim(), "READ_INFO");
                           selectStatement.bindString("bypassSwitch", bypassSwitch.trim(), "BYPASS_SWITCH");
                           selectStatement.bindString("regId", regId.trim(), "REG_ID");
                           selectStatement.bindString("uomCd", uomCd.trim(), "UOM_CD");
                           selectStatement.bindString("touCd", touCd.trim(), "TOU_CD");
                           selectStatement.bindBigDecimal("regReadng", regReadng);
                           selectStatement.bindBigDecimal("consumpt", consumpt);
                           selectStatement.bindDate("readDttm", readDttm);
                           
                           selectStatement.bindString("solarMtrId", solarMtrId.trim(), "SOLAR_MTR_ID");
                           selectStatement.bindString("solarMtrTypeCD", solarMtrTypeCD.trim(), "SOLAR_MTR_TYPE_CD");
                           selectStatement.bindString("solarMtrStsFlag", solarMtrStsFlag.trim(), "SOLAR_MTR_STS_FLAG");
                           selectStatement.bindString("netMtrId", netMtrId.trim(), "NET_MTR_ID");
                           selectStatement.bindString("netMtrTypeCd", netMtrTypeCd.trim(), "NET_MTR_TYPE_CD");
                           selectStatement.bindString("netMtrStsFlg", netMtrStsFlg.trim(), "NET_MTR_STS_FLG");
                           selectStatement.bindString("solarMtrconfigId", solarMtrconfigId.trim(), "SOLAR_MTR_CONFIG_ID");
                           selectStatement.bindString("solarSpId", solarSpId.trim(), "SOLAR_SP_ID");
                           selectStatement.bindString("netMtrConfgId", netMtrConfgId.trim(), "NET_MTR_CONFIG_ID");
                           selectStatement.bindString("netSpId", netSpId.trim(), "NET_SP_ID");
                           
                           selectStatement.bindString("acctId", acctId.trim(), "ACCT_ID");
                           selectStatement.bindString("lstOkavMrSlr", lstOkavMrSlr.trim(), "LAST_OKAV_MR_SOLAR");
                           selectStatement.bindString("lstOkavMrNM", lstOkavMrNM.trim(), "LAST_OKAV_MR_NM");
                           selectStatement.bindString("currMRSlr", currMRSlr.trim(), "CURRENT_MR_SOLAR");
                           selectStatement.bindString("currMRnm", currMRnm.trim(), "CURRENT_MR_NM");
                           
                           
                           selectStatement.bindBigDecimal("prevReadingSlr", prevReadingSlr);
                           selectStatement.bindBigDecimal("prevReadingNM", prevReadingNM);
                           selectStatement.bindBigDecimal("currReadingSlr", currReadingSlr);
                           selectStatement.bindBigDecimal("currReadingNet", currReadingNet);
                           selectStatement.bindString("solarBillId", solarBillId.trim(), "BILL_ID");
                           
                           logger.info("  Data ready to be inserted in cm_nm_estimation_dtl Table ");
                          
                           // The row is written in the caller's transaction; nothing here commits
                           // it.
                           selectStatement.execute();
                           	logger.info(" Inserted Data in cm_nm_estimation_dtl Table ");
 
         }
 
      //Returns the first non-zero consumption of P1, P3, P7 and P6, in that order
      private BigDecimal estimateUsingPRules(MeterStatusLookup currentMeterStatus, BigDecimal lastMeterReadRegisterRead,
                  boolean escapeP5RuleForMCMeterReadRemark) {
            logger.info("Inside estimateUsingPRules method");
            // Each rule divides by a freshly queried multiplying factor, so one run can query
            // service point meter history up to four times.
            this.p1AccessesUnits = getP1LastYearSamemonthConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("Value for p1AccessesUnits ").append(p1AccessesUnits).toString());
            if (!p1AccessesUnits.equals(BigDecimal.ZERO) && !isNull(p1AccessesUnits)) {
                  this.pAccessedUnits = p1AccessesUnits;
                  this.readCom = "p1AccessesUnits";
                  return pAccessedUnits;
            }
            this.p3AccessesUnits = getP3ImmediateLastSixMonthsAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("Value for p3AccessesUnits ").append(p3AccessesUnits).toString());
            if (!p3AccessesUnits.equals(BigDecimal.ZERO) && !isNull(p3AccessesUnits)) {
                  this.pAccessedUnits = p3AccessesUnits;
                  this.readCom = "p3AccessesUnits";
                  return pAccessedUnits;
            }
            this.p7AccessesUnits = getP7ImmediateLastSixMonthsLessAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("Value for p7AccessesUnits ").append(p7AccessesUnits).toString());
            if (!p7AccessesUnits.equals(BigDecimal.ZERO) && !isNull(p7AccessesUnits)) {
                  this.pAccessedUnits = p7AccessesUnits;
                  this.readCom = "p7AccessesUnits";
                  return pAccessedUnits;
            }
            this.p6AccessesUnits = getP6LoadBasedConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("Value for p6AccessesUnits ").append(p6AccessesUnits).toString());
            if (!p6AccessesUnits.equals(BigDecimal.ZERO) && !isNull(p6AccessesUnits)) {
                  this.pAccessedUnits = p6AccessesUnits;
                  this.readCom = "p6AccessesUnits";
                  return pAccessedUnits;
            }
            // When P1, P3, P7 and P6 are all zero, the returned value and readCom are whatever an
            // earlier run left in the fields.
            return pAccessedUnits;
      }
 
      //Takes the maximum of P1 to P5; falls back to P6 when that maximum is zero
      private BigDecimal estimateP1ToP6Rules(MeterStatusLookup currentMeterStatus, BigDecimal lastMeterReadRegisterRead,
                  boolean escapeP5RuleForMCMeterReadRemark) {
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() MultiplyingFactor:")
                        .append(getMultiplyingFactor()).toString());
            this.p1AccessesUnits = getP1LastYearSamemonthConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p1AccessesUnits:").append(p1AccessesUnits).toString());
            this.p2AccessesUnits = getP2ImmediateLastThreeMonthsAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p2AccessesUnits:").append(p2AccessesUnits).toString());
            this.p3AccessesUnits = getP3ImmediateLastSixMonthsAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p3AccessesUnits:").append(p3AccessesUnits).toString());
            this.p4AccessesUnits = getP4ForcedAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p4AccessesUnits:").append(p4AccessesUnits).toString());
            this.p5AccessesUnits = BigDecimal.ZERO;
            // P5 counts only when the trimmed meter status matches FAULTY, the estimation type
            // matches EST_ (both case-insensitive), and the caller has not asked to skip it.
            // estimationType must be set before this call.
            if (currentMeterStatus.value().trim().equalsIgnoreCase(CmMeterReadConstants.FAULTY.toString())
                        && estimationType.equalsIgnoreCase(CmMeterReadConstants.EST_.toString())
                        && !escapeP5RuleForMCMeterReadRemark) {
                  // P5 is used as returned. Unlike P1 to P4 and P6, it is not divided by the
                  // multiplying factor.
                  this.p5AccessesUnits = getP5CurrentMonthConsumptionForFaultyMeter(lastMeterReadRegisterRead);
            } else {
                  this.p5AccessesUnits = BigDecimal.ZERO;
            }
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p5AccessesUnits:").append(p5AccessesUnits).toString());
            this.p6AccessesUnits = BigDecimal.ZERO;
            this.pAccessedUnits = BigDecimal.ZERO;
            // Besides returning the maximum, this call sets readCom to the winning rule. P6 is
            // reset to zero just above so that an earlier run's P6 does not carry over.
            this.pAccessedUnits = getMaximum(p1AccessesUnits, p2AccessesUnits, p3AccessesUnits, p4AccessesUnits, p5AccessesUnits);
            logger.info(new StringBuilder("***--- pAccessedUnits VALUE CALCULATED FINALLY AFTER MAX---***")
                        .append(pAccessedUnits).toString());
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() Register Read Id:")
                        .append(register.getId().getIdValue()).toString());
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() Max pAccessedUnits Name:").append(readCom)
                        .append(" Max pAccessedUnits Value:").append(pAccessedUnits).toString());
            // Both flag branches apply the same P6 fallback when the maximum is zero. They differ
            // only in what they log.
            if (sbmDownloadFlg.isFalse()) {
                  if (pAccessedUnits.equals(BigDecimal.ZERO)) {
                        // P6 is only computed when P1 to P5 all come out at zero.
                        this.p6AccessesUnits = getP6LoadBasedConsumption().divide(getMultiplyingFactor(), mc);
                        this.readCom = "p6AccessesUnits";
                        this.pAccessedUnits = p6AccessesUnits;
                  }
                  logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p6AccessesUnits:")
                              .append(p6AccessesUnits).toString());
            } else if (sbmDownloadFlg.isTrue()) {
                  logger.info("***--- sbmDownloadFlg.isTrue() &  in meterChangeFlag.isTrue() P1-P6 Func---***");
                  if (pAccessedUnits.equals(BigDecimal.ZERO)) {
                        this.p6AccessesUnits = getP6LoadBasedConsumption().divide(getMultiplyingFactor(), mc);
                        logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p6AccessesUnits: IF SBM=TRUE and pAccessedUnits= ZERO")
                                    .append(p6AccessesUnits).toString());
                        this.readCom = "p6AccessesUnits";
                        this.pAccessedUnits = p6AccessesUnits;
                  }
            }
            return pAccessedUnits;
      }
 
      /**
       * Finds the HIGHLOW characteristic value that matches the account's TCON value and reads its
       * description as a characteristic type code. It returns that type's ad hoc value on the SDO
       * service point, or an empty string when nothing matches.
       */
      private String getHighLowFactorValue() {
            ServicePoint_Id sdo = getSdoOfAccount();
            String categoryCode = getCharTypeCode();
            CharacteristicType_Id charTypeId = new CharacteristicType_Id(
                        CmMeterReadConstants.HIGHLOW.toString());
            Iterator <ServicePointCharacteristic> iter;
            String highLowCharType ="";
            ServicePointCharacteristic spChar = null;
            String highLowFactorValue ="";
 
            // a category value without a matching SP characteristic moves on to the next value
            charValues:
            for (  CharacteristicValue cartype : ((CharacteristicType) charTypeId.getEntity()).getValues().asSet()){
                  if(categoryCode.equalsIgnoreCase(cartype.getId().getCharacteristicValue().trim())){
                        // The value's language description, not its code, is what gets compared
                        // with the service point characteristic type ids.
                        highLowCharType = cartype.fetchLanguageDescription().toString().trim(); 
                        iter = ((ServicePoint) sdo.getEntity()).getCharacteristics().asSet().iterator();
                        while(iter.hasNext()){
                              spChar = iter.next();
                              if(spChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(highLowCharType)){
                                    highLowFactorValue = spChar.getAdhocCharacteristicValue().trim();
                                    // Leaves both loops at the first match, so later category
                                    // values are never looked at.
                                    break charValues;
                              }
                        }
                  }
            }
 
            return highLowFactorValue;
      }
 
      /**
       * Returns the trimmed value of the account's first TCON characteristic, matched
       * case-insensitively, or an empty string when the account has none.
       */
      private String getCharTypeCode() {
            Account acct = this.sa.getAccount();
 
            String charTypeCode ="";
 
            for(AccountCharacteristic  acctChar : acct.getCharacteristics().asSet()){
                  if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
                              "TCON")){
                        charTypeCode = acctChar.getCharacteristicValue().trim();
                        break;
                  }
            }
            return charTypeCode;
      }
 
      //Get SDO from premise 
 
      private ServicePoint_Id getSdoOfAccount() {
            String sdo ="";
 
            // Takes the first SDO characteristic found, matched case-insensitively. Its first
            // foreign key value is used as the service point id.
            for(PremiseCharacteristic  premiseChar : this.sp.getPremise().getCharacteristics().asSet()){
                  if(premiseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
                              "SDO")){
                        sdo = premiseChar.getCharacteristicValueForeignKey1().trim();
                        break;
                  }
            }
            return new ServicePoint_Id(sdo);
      }
 
      /**
       * Returns the installation constant times registerConstant for this register's meter
       * configuration on this service point. Every P rule except P5 is divided by this value.
       */
      public BigDecimal getMultiplyingFactor() {
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMultiplyingFactor() (Start):").append(getSystemDateTime().getTime()).toString());
            BigDecimal multiplyFactor = BigDecimal.ZERO;
            BigDecimal installationConstat = BigDecimal.ZERO;
            StringBuilder getMFQueryStr = new StringBuilder();
            getMFQueryStr.append(" FROM ServicePointMeterHistory spm ");
               getMFQueryStr.append(" where spm.meterConfiguration=:mtrConfigId ");
               getMFQueryStr.append(" AND spm.servicePoint =:spId ");
                Query getMF = createQuery(
                              getMFQueryStr.toString());
                getMF.bindId("mtrConfigId", (StringId) this.register.getMeterConfiguration().getId());
                getMF.bindId("spId", (StringId) this.sp.getId());
 
                getMF.addResult("installConst", "spm.installationConstant");
 
                // listSize and firstRow each run the query. With no history row for this meter
                // configuration and service point, the factor stays zero, and every divide by it
                // in the P rules then throws ArithmeticException.
                if (getMF.listSize() != 0) {
                      installationConstat = (BigDecimal) getMF
                              .firstRow();
                      logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMultiplyingFactor() installationConstat:").append(installationConstat).toString());
                      logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMultiplyingFactor() registerConstant:").append(this.registerConstant).toString());
                      // The factor is the installation constant times registerConstant. For
                      // example, 2 × 1.5 = 3, so a P1 consumption of 300 becomes 100 units.
                      // registerConstant starts at zero, so it must be set before any P rule runs,
                      // or the factor is zero.
                      multiplyFactor = installationConstat.multiply(registerConstant);
                }
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMultiplyingFactor() (End):").append(getSystemDateTime().getTime()).toString());
            return multiplyFactor;
      }
 
      /**
       * Returns the largest of the five P rule values and records in readCom which rule it came
       * from.
       */
      private BigDecimal getMaximum(BigDecimal accessesUnits, BigDecimal accessesUnits2,BigDecimal accessesUnits3,BigDecimal accessesUnits4,BigDecimal accessesUnits5) {
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMaximum() (Start):").append(getSystemDateTime().getTime()).toString());
            List <BigDecimal> lst= new ArrayList <BigDecimal>();
            lst.add(accessesUnits);
            lst.add(accessesUnits2);
            lst.add(accessesUnits3);
            lst.add(accessesUnits4);
            lst.add(accessesUnits5);
            // Collections.max compares numerically and keeps the earliest of equal values. That
            // same object is what gets matched below, so on a tie readCom names the
            // lowest-numbered rule. A null argument throws NullPointerException.
            BigDecimal maxValue = Collections.max(lst);
            if (accessesUnits.equals(maxValue)) {
                  this.readCom = "p1AccessesUnits";
            } else if (accessesUnits2.equals(maxValue)) {
                  this.readCom = "p2AccessesUnits";
            } else if (accessesUnits3.equals(maxValue)) {
                  this.readCom = "p3AccessesUnits";
            } else if (accessesUnits4.equals(maxValue)) {
                  this.readCom = "p4AccessesUnits";
            } else if (accessesUnits5.equals(maxValue)) {
                  this.readCom = "p5AccessesUnits";
            }
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMaximum() (End):").append(getSystemDateTime().getTime()).toString());
            return maxValue;
      }
}
