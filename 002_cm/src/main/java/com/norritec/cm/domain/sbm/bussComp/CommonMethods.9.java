package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Shared helpers that total frozen financial transactions for groups of service agreements and
 * write the header row of the billing extract CSV.
 */
public class CommonMethods extends GenericBusinessComponent {
	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	/**
	 * The magic methods for adjustment & arrears and other financial records on account wise
	 */
	public WeakHashMap<String, String> fetchAdjustmentsAndArrearsSAWise(Account_Id acctId) {

		// Stays null if fetching the service agreements throws, so callers can get null instead of
		// a map. A failure after that returns the map filled up to that point.
		WeakHashMap<String, String> returnMap = null;
		try {
			// Each group arrives as a ready-built comma-separated SA id string. A missing key
			// casts to null, which fetchArrearsSaWise turns into "0".
			WeakHashMap<String, Object> listOfSa = this.fetchServiceAgreements(acctId);
			// All keys are string literals, which are interned, so garbage collection does not
			// drop these entries while this class is loaded.
			returnMap = new WeakHashMap<>();
			// Adjustments
			returnMap.put("SOP_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("SOP_SA_COMMA_SEPERATED")));
			returnMap.put("FSA_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("FSA_SA_COMMA_SEPERATED")));
			returnMap.put("LPS_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("LPS_SA_COMMA_SEPERATED")));
			returnMap.put("FC_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("FC_SA_COMMA_SEPERATED")));
			returnMap.put("ED_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("ED_SA_COMMA_SEPERATED")));
			returnMap.put("MTAX_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("MTAX_SA_COMMA_SEPERATED")));
			// Reads the EST_E group, the same one ESTE_ARREAR totals below.
			returnMap.put("EST_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("EST_E_SA_COMMA_SEPERATED")));
			returnMap.put("ACD_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("ACD_SA_COMMA_SEPERATED")));
			returnMap.put("MTRSEC_ADJUSTMENT", fetchAdjustment((String) listOfSa.get("MTRSEC_SA_COMMA_SEPERATED")));
			// ArrearSa wise
			returnMap.put("SOP_ARREAR", fetchArrearsSaWise((String) listOfSa.get("SOP_SA_COMMA_SEPERATED")));
			returnMap.put("FSA_ARREAR", fetchArrearsSaWise((String) listOfSa.get("FSA_SA_COMMA_SEPERATED")));
			returnMap.put("FC_ARREAR", fetchArrearsSaWise((String) listOfSa.get("FC_SA_COMMA_SEPERATED")));
			returnMap.put("ED_ARREAR", fetchArrearsSaWise((String) listOfSa.get("ED_SA_COMMA_SEPERATED")));
			returnMap.put("MTAX_ARREAR", fetchArrearsSaWise((String) listOfSa.get("MTAX_SA_COMMA_SEPERATED")));
			// The arrear groups for ACD, meter security and LPS come from different keys than the
			// adjustments: ACD_E, MTSEC_E and LPSSwitch.
			returnMap.put("ACDE_ARREAR", fetchArrearsSaWise((String) listOfSa.get("ACD_E_SA_COMMA_SEPERATED")));
			returnMap.put("ESTE_ARREAR", fetchArrearsSaWise((String) listOfSa.get("EST_E_SA_COMMA_SEPERATED")));
			returnMap.put("MTSE_ARREAR", fetchArrearsSaWise((String) listOfSa.get("MTSEC_E_SA_COMMA_SEPERATED")));
			returnMap.put("LPS_ARREAR", fetchArrearsSaWise((String) listOfSa.get("LPSSwitch_SA_COMMA_SEPERATED")));
			// ACD - MSD
			returnMap.put("ACD_DEPOSIT", fetchACDMSDArrearsSaWise((String) listOfSa.get("ACD_SA_COMMA_SEPERATED")));
			returnMap.put("MSD_DEPOSIT", fetchACDMSDArrearsSaWise((String) listOfSa.get("MTRSEC_SA_COMMA_SEPERATED")));

			// Excess Credit
			returnMap.put("last_frozen_energy_bill_amount", this.fetchExcessCreditAmount((String) listOfSa.get("EXC_SA_COMMA_SEPERATED")));

			// These two figures are looked up by account id rather than by SA group.
			returnMap.put("Security_Deposit_Interest", fetchDeposintAdjustment(acctId));
			returnMap.put("TDS_on_Security", fetchTdsintAdjustment(acctId));

		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return returnMap;

	}
	//End of magic methods

	
  public void writeCSVHeader(BufferedWriter bufferedWriter) throws IOException {
    // Column order and count here define every data row written under this header. Each name ends
    // with a comma, including the last.
    bufferedWriter.write("AcctId,");
    bufferedWriter.write("Knumber,");
    bufferedWriter.write("BillCycCd,");
    bufferedWriter.write("LegacyBinder,");
    bufferedWriter.write("LegactAcctNo,");
    bufferedWriter.write("BinderInitDt,");
    bufferedWriter.write("PreChkId,");
    bufferedWriter.write("PersonName,");
    bufferedWriter.write("MailAddress1,");
    bufferedWriter.write("MailAddress2,");
    bufferedWriter.write("MailAddress3,");
    bufferedWriter.write("MailAddress4,");
    bufferedWriter.write("MailAddress5,");
    bufferedWriter.write("City,");
    bufferedWriter.write("Pincode,");
    bufferedWriter.write("SpId,");
    bufferedWriter.write("DtCode,");
    bufferedWriter.write("MtrRdRtCd,");
    bufferedWriter.write("MtrRtCd,");
    bufferedWriter.write("BinderMrSeq,");
    bufferedWriter.write("Usgtyp,");
    bufferedWriter.write("LocType,");
    bufferedWriter.write("MobileNo,");
    bufferedWriter.write("Email,");
    bufferedWriter.write("PoleGisId,");
    bufferedWriter.write("ConnStrtDt,");
    bufferedWriter.write("Category,");
    bufferedWriter.write("SubCat,");
    bufferedWriter.write("Load,");
    bufferedWriter.write("PrevLoad,");
    bufferedWriter.write("PrevLoadDays,");
    bufferedWriter.write("UOM,");
    bufferedWriter.write("GVTFLG,");
    bufferedWriter.write("ConnType,");
    bufferedWriter.write("BadgeNo,");
    bufferedWriter.write("MtrSerialNo,");
    bufferedWriter.write("MF,");
    bufferedWriter.write("MTYPE,");
    bufferedWriter.write("METERID,");
    bufferedWriter.write("MtrStatus,");
    bufferedWriter.write("RKVA,");
    bufferedWriter.write("RKVAH,");
    bufferedWriter.write("RKWH,");
    bufferedWriter.write("RKW,");
    bufferedWriter.write("RKVADigits,");
    bufferedWriter.write("RKVAHDigits,");
    bufferedWriter.write("RKWHDigits,");
    bufferedWriter.write("RKWDigits,");
    bufferedWriter.write("PrevRdDt,");
    bufferedWriter.write("PrevRdType,");
    bufferedWriter.write("PrevRdRmrk,");
    bufferedWriter.write("PrevKVA,");
    bufferedWriter.write("PrevKVAH,");
    bufferedWriter.write("PrevKWH,");
    bufferedWriter.write("PrevKW,");
    bufferedWriter.write("MtrChange,");
    bufferedWriter.write("OldMtrStts,");
    bufferedWriter.write("MtrChngUnitsKVAH,");
    bufferedWriter.write("MtrChngUnitsKWH,");
    bufferedWriter.write("MtrChngMdiKW,");
    bufferedWriter.write("MtrChngMdiKVA,");
    bufferedWriter.write("MtrChngDt,");
    bufferedWriter.write("MtrChngIRKVAH,");
    bufferedWriter.write("MtrChngIRKWH,");
    bufferedWriter.write("AvgRdDt,");
    bufferedWriter.write("AvgRdKVAH,");
    bufferedWriter.write("AvgRdKWH,");
    bufferedWriter.write("AvgRdType,");
    bufferedWriter.write("CCBEstUnitsKVAH,");
    bufferedWriter.write("CCBEstUnitsKWH,");
    bufferedWriter.write("HighKVAH,");
    bufferedWriter.write("LowKVAH,");
    bufferedWriter.write("HiKWH,");
    bufferedWriter.write("LowKWH,");
    bufferedWriter.write("PrevBillOstAmt,");
    bufferedWriter.write("PrevBillId,");
    bufferedWriter.write("PrevBillType,");
    bufferedWriter.write("ArrSop,");
    bufferedWriter.write("ArrFsa,");
    bufferedWriter.write("ArrLps,");
    bufferedWriter.write("ArrFc,");
    bufferedWriter.write("ArrEd,");
    bufferedWriter.write("ArrMtax,");
    bufferedWriter.write("AdjSop,");
    bufferedWriter.write("AdjFsa,");
    bufferedWriter.write("AdjLps,");
    bufferedWriter.write("AdjFc,");
    bufferedWriter.write("AdjEd,");
    bufferedWriter.write("AdjMtax,");
    bufferedWriter.write("AcdAdj,");
    bufferedWriter.write("EstAdj,");
    bufferedWriter.write("MtrSecAdj,");
    bufferedWriter.write("ProvRefAmt,");
    bufferedWriter.write("ProvLps,");
    bufferedWriter.write("ProvLeviLps,");
    bufferedWriter.write("LpsRate,");
    bufferedWriter.write("ACD,");
    bufferedWriter.write("MSD,");
    bufferedWriter.write("DisputAmt,");
    bufferedWriter.write("LastPayDt,");
    bufferedWriter.write("LastpayAmt,");
    bufferedWriter.write("LastPayID,");
    bufferedWriter.write("PayByCash,");
    bufferedWriter.write("InstallAmt,");
    bufferedWriter.write("FirstBill,");
    bufferedWriter.write("NoPlgPnt,");
    bufferedWriter.write("MtrRnt,");
    bufferedWriter.write("PrevMtrRnt,");
    bufferedWriter.write("PrMtrRntDays,");
    bufferedWriter.write("MTRVOLT,");
    bufferedWriter.write("VOLTAGE,");
    bufferedWriter.write("CAPINST,");
    bufferedWriter.write("SOLRBTE,");
    bufferedWriter.write("SOLAR_LPD,");
    bufferedWriter.write("PrevSolLpd,");
    bufferedWriter.write("PrevSolDays,");
    bufferedWriter.write("SlrRbtStrtDt,");
    bufferedWriter.write("SLRRbtEndDt,");
    bufferedWriter.write("COC,");
    bufferedWriter.write("COM,");
    bufferedWriter.write("RECODAYS,");
    bufferedWriter.write("RECONFLG,");
    bufferedWriter.write("SRVCRNT,");
    bufferedWriter.write("SrvcRntAmt,");
    bufferedWriter.write("PrevSvcAmt,");
    bufferedWriter.write("PrevSvcDays,");
    bufferedWriter.write("WOMNREBT,");
    bufferedWriter.write("DU,");
    bufferedWriter.write("SeasnlFlg,");
    bufferedWriter.write("SesnlBillMnth,");
    bufferedWriter.write("SesnlAvgCon,");
    bufferedWriter.write("SesnlBillCnt,");
    bufferedWriter.write("FinlBill,");
    bufferedWriter.write("FinlRdDt,");
    bufferedWriter.write("FinlRdType,");
    bufferedWriter.write("FinlRdRmrk,");
    // for final Bill adding below 4
    bufferedWriter.write("FinlKVA,");
    bufferedWriter.write("FinlKVAH,");
    bufferedWriter.write("FinlKWH,");
    bufferedWriter.write("FinlKW,");
    bufferedWriter.write("TollFreeNo,");
    bufferedWriter.write("ChqDDFavrOf,");
    bufferedWriter.write("PRMtrChngUnitsKWH,");
    bufferedWriter.write("PRMtrChngUnitsKVAH,");
    bufferedWriter.write("MeterChangedPR,");
    bufferedWriter.write("GOVTSUBSIDY,");
    bufferedWriter.write("GOVSUBSTRDT,");
    bufferedWriter.write("GOVSUBENDDT,");
    bufferedWriter.write("NormativeConsum,");

    // The line therefore ends with a trailing comma before the newline.
    bufferedWriter.newLine();

 }
	
    public String fetchArrearsSaWise(String saIDs) {
        logger.info("fetchArrearsSaWise(" + saIDs + ")");
        StringBuffer fetchQuery = new StringBuffer();
        PreparedStatement preparedStatement = null;
        // Only frozen transactions (freeze_sw='Y') are summed.
        fetchQuery.append("Select ft.BILL_ID billid,ft.CUR_AMT currAmt,ft.FT_TYPE_FLG ftTypeFlg from cisadm.ci_ft ft   ");
        fetchQuery.append("where ft.sa_id in ( ");
        // The ids are pasted into the SQL text as they are, so saIDs must already be a
        // comma-separated list of quoted SQL literals.
        fetchQuery.append(saIDs);
        fetchQuery.append(" ) and freeze_sw='Y' ");
        BigDecimal totAmount = BigDecimal.ZERO;

        try {

            // A null or blank list would leave "in ( )", so no query runs and "0" is returned.
            if (notBlank(saIDs) && notNull(saIDs)) {
                preparedStatement = this.createPreparedStatement(fetchQuery.toString());
                Iterator<SQLResultRow> iterator = preparedStatement.list().iterator();

                while (iterator.hasNext()) {
                    SQLResultRow node = iterator.next();
                    // Unquoted column aliases come back upper-cased, hence CURRAMT, FTTYPEFLG and
                    // BILLID.
                    String currAmt = node.get("CURRAMT").toString().trim();
                    String ftTypeFlg = node.get("FTTYPEFLG").toString().trim();
                    if (!StringUtilities.isBlankOrNull(node.get("BILLID").toString())
                            && !StringUtilities.isEmptyOrNull(node.get("BILLID").toString())) {
                        // A billed transaction counts toward arrears whatever its type.
                        totAmount = totAmount.add(new BigDecimal(currAmt));
                    } else if (StringUtilities.isBlankOrNull(node.get("BILLID").toString())
                            || StringUtilities.isEmptyOrNull(node.get("BILLID").toString())) {
                        // unbilled adjustments are not counted as arrears
                        if (!ftTypeFlg.equalsIgnoreCase("AD") && !ftTypeFlg.equalsIgnoreCase("AX")) {
                            // Unbilled transactions count unless they are adjustments. For
                            // example, billed 100, unbilled PS -50 and unbilled AD 20 give 50.
                            totAmount = totAmount.add(new BigDecimal(currAmt));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The error is only logged, and the sum gathered before the failure is still returned.
            logger.error("Exception from fetchArrearsSaWise() Function: " + e.getLocalizedMessage()
                    + "++++ For saIDs: " + saIDs);
        } finally {
            if (notNull(preparedStatement)) {
                preparedStatement.close();
            }

        }

        // Always returns a decimal string, "0" when nothing matched.
        return totAmount.toString();
    }
    
    public String fetchExcessCreditAmount(String excessCreditSa, String otherSA) {
        logger.info("fetchExcessCreditAmount(" + excessCreditSa + "," +  otherSA +  ")");
        StringBuffer query = new StringBuffer();
        PreparedStatement preparedStatement = null;
        Bool queryPresent = Bool.FALSE;
        // Returned unchanged when neither SA list is given, the query fails or no row comes back.
        String fetchedAmount = "0";
        
        query.append(" Select ( ");
        if (notNull(excessCreditSa) && notBlank(excessCreditSa)) {
          query.append(" (Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft   ");
          query.append(" where ft.sa_id in \t");
          query.append("(" + excessCreditSa + ")");
          // Counts only billed transactions here. In Oracle, a blank bill_id trims to null and is
          // excluded.
          query.append(" and ft.ft_type_flg in ('AD', 'AX', 'BS', 'BX', 'PS', 'PX') and freeze_sw='Y' and trim(bill_id) is not null)\t\t");
          queryPresent = Bool.TRUE;
    }
        
        if (notNull(otherSA) && notBlank(otherSA)) {
          // The plus sign goes in only when the excess-credit part was already added, so the sum
          // stays valid SQL.
          if (queryPresent == Bool.TRUE) {
            query.append(" + ");
        }   
          // For the other SAs, the SA's total-to-bill amount is added to the total of all its
          // transactions, with no type or freeze filter.
          query.append(" (Select nvl(sum(tot_to_bill_amt),0) from ci_sa where  sa_id in \t");
          query.append("(" + otherSA + "))");
          query.append(" + ");       
          query.append(" (Select nvl(sum(tot_amt),0) from ci_ft where sa_id in  ");
          query.append("(" + otherSA + "))");

          queryPresent = Bool.TRUE;
    }   
    
        query.append(" ) AMT from dual ");
        logger.info("Query: " + query.toString() );
        
        try {
          // Without either part the statement would be "Select (  ) AMT from dual", which is
          // invalid, so it is run only when a part was added.
          if (queryPresent == Bool.TRUE) {
            logger.info("Query: " + query.toString() );
            preparedStatement = this.createPreparedStatement(query.toString());
            SQLResultRow row = (SQLResultRow)preparedStatement.firstRow();
            if(notNull(row)) {
                  fetchedAmount = row.get("AMT").toString();
            }
        }   
      } catch (Exception e) {
          // Only excessCreditSa is logged, so otherSA has to be read from the earlier query log
          // line.
          logger.error("Exception from fetchExcessCreditAmount() Function: " + e.getLocalizedMessage()
                  + "++++ For excessCreditSa: " + excessCreditSa);

  } finally {
      if (notNull(preparedStatement)) {
          preparedStatement.close();
      }
  }
    
    return fetchedAmount;
}

    public String fetchExcessCreditAmount(String excessCreditSa) {
        logger.info("fetchExcessCreditAmount(" + excessCreditSa + ")");
        StringBuffer query = new StringBuffer();
        PreparedStatement preparedStatement = null;
        Bool queryPresent = Bool.FALSE;
        String fetchedAmount = "0";
        
        query.append(" Select ( ");
        if (notNull(excessCreditSa) && notBlank(excessCreditSa)) {
          query.append(" (Select nvl(sum(cur_amt),0) amt from cisadm.ci_ft ft   ");
          query.append(" where ft.sa_id in \t");
          query.append("(" + excessCreditSa + ")");
          // Unlike the two-argument version, this has no bill_id filter, so frozen unbilled
          // transactions of these types also count.
          query.append(" and ft.ft_type_flg in ('AD', 'AX', 'BS', 'BX', 'PS', 'PX') and freeze_sw='Y')\t\t");
          queryPresent = Bool.TRUE;
    }
        
        query.append(" ) AMT from dual ");
        logger.info("Query: " + query.toString() );
        
        try {
          // When no SA list is given, nothing is executed and "0" is returned.
          if (queryPresent == Bool.TRUE) {
            logger.info("Query: " + query.toString() );
            preparedStatement = this.createPreparedStatement(query.toString());
            SQLResultRow row = (SQLResultRow)preparedStatement.firstRow();
            if(notNull(row)) {
                  fetchedAmount = row.get("AMT").toString();
            }
        }   
      } catch (Exception e) {
          logger.error("Exception from fetchExcessCreditAmount() Function: " + e.getLocalizedMessage()
                  + "++++ For excessCreditSa: " + excessCreditSa);

  } finally {
      if (notNull(preparedStatement)) {
          preparedStatement.close();
      }

  }
    
    return fetchedAmount;

}

}
