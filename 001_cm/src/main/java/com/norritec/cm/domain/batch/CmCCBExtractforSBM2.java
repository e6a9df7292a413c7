/*
 * Builds a comma-separated extract file of pre-staged spot billing rows for one CIS division and
 * sub-division office (SDO), then hands the file on either as plain text or as an encrypted copy.
 * getJobWork does all the work before any thread runs. It validates the parameters and creates the
 * file under the output path, in the SDO's In-Progress folder. It then writes a control line and
 * optional headers, queries CmSbmExtr rows flagged STAGED for the process date, appends each row's
 * stored text, marks the row COMPLETED and records execution and download log entries. Finally the
 * file is renamed into the Pending folder, or encrypted into a .dat copy there using a key found
 * through getReadSourceName. The Worker receives one unit per written row and commits with the
 * standard strategy.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.util.StringTokenizer;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.cm.api.lookup.SbmExtractFlagLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmDwnLog;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmDwnLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmDwnLog_Id;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr_DTO;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.EncryptUtil;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The generated parent supplies the parameter getters, batch control id, batch number, error and
 * warning helpers and the query helpers used below. getJobWork runs once per run and builds the
 * work units that Worker then processes.
 */
public class CmCCBExtractforSBM2 extends CmCCBExtractforSBM2_Gen {

	/** The logger. */
	private static Logger logger = LoggerFactory.getLogger(CmCCBExtractforSBM2.class);
	
	//Below split used as OS for OS Based forward slash or Backslash to get file path and file movement
    private static final String OPERATING_SYSTEM =  System.getProperty("os.name")==null?"SOLARIS":System.getProperty("os.name");
             
    /**
     *  This Batch Process creates CSV file based on inputs.
     */
	public JobWork getJobWork() {
	
		// The writer, stream and file are declared here because the file is created inside a try
		// block and then used by the header, row, move and encrypt steps further down. Any failure
		// before the writer exists returns null, so the later writes can rely on a writer being
		// present.
		BufferedWriter bufferedWriter = null;
		File file = null;
		FileWriter fstream = null;
		CommonUtils commonUtils = new CommonUtils();
		String filepath = getParameters().getOutputFilePath();
		String filename = getParameters().getOutputFileName();
		// The header flag, division, re-extract flag and SDO are read with toString or trim, so
		// these parameters must be present. The DT code, book number and route code may be absent
		// and are tested before each use.
		String headReq = getParameters().getHeaderRequired().toString().trim();
		String cis = getParameters().getCisDivision().toString().trim();
		//Not a mandatory value
		String dtc = getParameters().getDtCode();
		String bookNo = getParameters().getBookNo();
		String routeCode = getParameters().getRouteCode();
		String reExt = getParameters().getReExtractRequired().trim();
		String subDivOff = getParameters().getSdo().trim();
		logger.info("filepath:-->"+filepath+"-----filename:------> "+filename);

		
		// Validate BOOKNO or DTCODE
		int countSortingParam = 0;
		// Counts how many of book number, DT code and route code were supplied; each must be
		// non-blank, non-empty and non-null to count. Giving both a book number and a route code
		// makes the count 2, which trips the check below.
		if (!isBlankOrNull(bookNo) && !isEmptyOrNull(bookNo) && !isNull(bookNo)) {
			countSortingParam = countSortingParam+1;
		}
		else{
			logger.info("bookNo not Provided in Param: "+bookNo);
		}
		
		if (!isBlankOrNull(dtc) && !isEmptyOrNull(dtc) && !isNull(dtc)) {
			countSortingParam =  countSortingParam+1;
		}
		else{
			logger.info("DT Code not provided in param: "+dtc);
		}
		
		if (!isBlankOrNull(routeCode) && !isEmptyOrNull(routeCode) && !isNull(routeCode)) {
			countSortingParam =  countSortingParam+1;
		}
		else{
			logger.info("Route Code not provided in param: "+routeCode);
		}
		
		// More than one of the three filters triggers the repository message for book number or DT
		// code. Zero or one filter passes, so a run may select by SDO alone.
		if(countSortingParam > 1)
		{
			MessageRepository.bookNoORDtRequired();
		}
		
		// Validate cis Division - from parameter.
		if (isNull((new CisDivision_Id(cis.trim())).getEntity())) {
			// The division id must resolve to an entity. The same entity is fetched again further
			// down and bound into the query.
			addError(MessageRepository.invalidCisDivision(cis));
		}
		
		// file name in parameter
		logger.info("isBlankOrNull(filename):--->"+isBlankOrNull(filename)+"----isEmptyOrNull(filename):--->"+isEmptyOrNull(filename)+
				"---isNull(filename):--->"+isNull(filename));
		// With no file name supplied, a name is built from division, SDO, system time and machine
		// id. Otherwise the given name must be at least four characters long, so "a.cs" passes and
		// "x.c" is rejected.
		if(isBlankOrNull(filename) || isEmptyOrNull(filename) || isNull(filename))
		{
			DateTime sysDateTime = getSystemDateTime();
			// Time parts are appended without zero padding, so day 1 with month 12 and day 11 with
			// month 2 both give "112" before the year.
			String sysDateTm = new StringBuilder(String.valueOf(sysDateTime.getDay())).append(sysDateTime.getMonth()).append(sysDateTime.getYear()).append(                                                           
					sysDateTime.getHours()).append(sysDateTime.getMinutes()).append(sysDateTime.getSeconds()).toString();
			filename = "CCBExt_"+cis+"_"+subDivOff+"_"+sysDateTm+"_"+getParameters().getMachineId().trim()+".csv";
			logger.info("***Derived File name : "+filename);
		}
		else{
			if(filename.length() < 4){
				addError(MessageRepository.invalidFileName(filename));
			}
		}

		// Creating directory and file write and flush.
		try {
			// Any os.name containing "windows", in any case, uses backslashes. Everything else,
			// including the SOLARIS default for a missing property, uses forward slashes. mkdirs
			// returns false when the folder already exists, so the logged flag alone does not show
			// an error.
			if(OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1)
			{
			File directoryFile = new File (new StringBuilder(String.valueOf(filepath)).append("\\").append(subDivOff).append("\\").append("In-Progress").toString());
				//Create Directory
			boolean directoryCreated = directoryFile.mkdirs();
			logger.info("***directory create or not WIN: "+directoryCreated);
			file = new File(new StringBuilder(String.valueOf(filepath)).append("\\")
					.append(subDivOff).append("\\").append("In-Progress")
					.append("\\").append(filename).toString());
			logger.info("***file created in Windows :"+file.getAbsolutePath());
			}
			else{
				File directoryFile = new File (new StringBuilder(String.valueOf(filepath)).append("/").append(subDivOff).append("/").append("In-Progress").toString());
				//Create Directory
				boolean directoryCreated = directoryFile.mkdirs();
				logger.info("***directory create or not SOL: "+directoryCreated);
				file = new File(new StringBuilder(String.valueOf(filepath)).append("/")
						.append(subDivOff).append("/").append("In-Progress")
						.append("/").append(filename).toString());
				logger.info("***file created in SOLARIS :"+file.getAbsolutePath());
			}
			if (fstream == null || bufferedWriter == null) {
				// The writer opens in append mode, so a run that reuses an existing file name adds
				// its lines after the earlier contents instead of replacing them.
				fstream = new FileWriter(file, true);
				bufferedWriter = new BufferedWriter(fstream);
			}
		} catch (IOException e1) {
			// An I/O failure while opening the file records an invalid-path error naming the full
			// target path and returns null. No query runs, and no log entries or work units are
			// created.
			logger.info("***error found at the time of file creation or stream creation...");
			if(OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1)
			{
				addError(MessageRepository.invalidFilePath(new StringBuilder(String.valueOf(filepath)).append("\\")
						.append(subDivOff).append("\\").append("In-Progress").append("\\")
						.append(filename).toString()));
			}
			else{
				addError(MessageRepository.invalidFilePath(new StringBuilder(String.valueOf(filepath)).append("/")
						.append(subDivOff).append("/").append("In-Progress").append("/")
						.append(filename).toString()));
			}
			e1.printStackTrace();
			return null;
		} catch (Exception e) {
			// Any other failure at this stage also returns null, but adds no error message.
			logger.info("***In Exception, error found at the time of file creation or stream creation...");
			e.printStackTrace();
			return null;
		}
		String batchDatetime = null;
		try {
			// The date conversion shares one try block with every header and control write. A
			// failure anywhere in this block is only printed, and the run goes on to the query
			// with whatever was already written.
			batchDatetime = commonUtils.formatBusinessDate(getSystemDateTime().toString(), "yyyy-MM-dd-hh.mm.ss",
					"dd-MM-yyyy HH:mm:ss");
			// Writing the integer 44 emits a single comma, which is the column separator
			// throughout. This optional label line describes the six-field control line that
			// always follows it.
			if(headReq.equalsIgnoreCase("Y"))
			{
				bufferedWriter.write("CisDiv");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchCd");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchId");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchDTTM");
				bufferedWriter.write(44);
				bufferedWriter.write("BatchUId");
				bufferedWriter.write(44);
				bufferedWriter.write("SBMMachineId");
				bufferedWriter.newLine();
			}
			// The control line is written on every run: division, batch control id, batch number,
			// formatted date-time, system owner and machine id.
			bufferedWriter.write(getParameters().getCisDivision());
			bufferedWriter.write(44);
			bufferedWriter.write(getBatchControlId().getIdValue());
			bufferedWriter.write(44);
			bufferedWriter.write(getBatchNumber().toString());
			bufferedWriter.write(44);
			bufferedWriter.write(batchDatetime);
			bufferedWriter.write(44);
			bufferedWriter.write(getSystemOwner().toString().trim());
			bufferedWriter.write(44);
			bufferedWriter.write(getParameters().getMachineId());
			bufferedWriter.newLine();
			// Column labels for the detail rows; the trailing numbers count columns when the
			// version is 12 or more. Rows are copied as stored text, so these labels must match
			// the field order inside each stored extract row.
			if(headReq.equalsIgnoreCase("Y"))
			{
				bufferedWriter.write("KNo");// 1
				bufferedWriter.write(44);
				// Versions are compared as numbers, and a null version leaves out every gated
				// column. For version 13 the label line gets SCNo, BookNo and EDValue, but not
				// PolGisId or MobNo, which need 15.
				if (notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("12")) >= 0) {
					bufferedWriter.write("SCNo");// 2
					bufferedWriter.write(44);
				}
				bufferedWriter.write("ACCTID");// 3
				bufferedWriter.write(44);
				bufferedWriter.write("GroupCd");// 4
				bufferedWriter.write(44);
				bufferedWriter.write("GroupId");// 5
				bufferedWriter.write(44);
				bufferedWriter.write("Div");// 6
				bufferedWriter.write(44);
				bufferedWriter.write("SubDiv");// 7
				bufferedWriter.write(44);
				bufferedWriter.write("DTCode");// 8
				bufferedWriter.write(44);
				bufferedWriter.write("RouteCd");// 9
				bufferedWriter.write(44);
				bufferedWriter.write("RouteSeq");// 10
				bufferedWriter.write(44);
				bufferedWriter.write("ServiceId");// 11
				bufferedWriter.write(44);
				bufferedWriter.write("SPId");// 12
				bufferedWriter.write(44);
				bufferedWriter.write("PerName");// 13
				bufferedWriter.write(44);
				bufferedWriter.write("MailAdd1");// 14
				bufferedWriter.write(44);
				bufferedWriter.write("MailAdd2");// 15
				bufferedWriter.write(44);
				bufferedWriter.write("MailAdd3");// 16
				bufferedWriter.write(44);
				bufferedWriter.write("MailAdd4");// 17
				bufferedWriter.write(44);
				bufferedWriter.write("City");// 18
				bufferedWriter.write(44);
				bufferedWriter.write("PinCode");// 19
				bufferedWriter.write(44);
				bufferedWriter.write("TariffCateg");// 20
				bufferedWriter.write(44);
				bufferedWriter.write("STCode");// 21
				bufferedWriter.write(44);
				bufferedWriter.write("TotSLKW");// 22
				bufferedWriter.write(44);
				bufferedWriter.write("SupplyDt");// 23
				bufferedWriter.write(44);
				bufferedWriter.write("EmployeeClass");// 24
				bufferedWriter.write(44);
				bufferedWriter.write("MtrBdgNo");// 25
				bufferedWriter.write(44);
				bufferedWriter.write("MtrSrlNo");// 26
				bufferedWriter.write(44);
				bufferedWriter.write("CapInst");// 27
				bufferedWriter.write(44);
				bufferedWriter.write("TVMFlg");// 28
				bufferedWriter.write(44);
				bufferedWriter.write("MultFactor");// 29
				bufferedWriter.write(44);
				bufferedWriter.write("ProvEstUnitsKWH");// 30
				bufferedWriter.write(44);
				bufferedWriter.write("AvgEstUnitsKWH");// 31
				bufferedWriter.write(44);
				bufferedWriter.write("CeilLimUnitsKWH");// 32
				bufferedWriter.write(44);
				bufferedWriter.write("PrevReadDt");// 33
				bufferedWriter.write(44);
				bufferedWriter.write("FirstBill");// 34
				bufferedWriter.write(44);
				bufferedWriter.write("PrevKWH");// 35
				bufferedWriter.write(44);
				bufferedWriter.write("PrevKVAH");// 36
				bufferedWriter.write(44);
				bufferedWriter.write("PrevKVA");// 37
				bufferedWriter.write(44);
				bufferedWriter.write("PrePF");// 38
				bufferedWriter.write(44);
				bufferedWriter.write("PrevBillId");// 39
				bufferedWriter.write(44);
				bufferedWriter.write("LPCPrevAmt");// 40
				bufferedWriter.write(44);
				bufferedWriter.write("LastBillType");// 41
				bufferedWriter.write(44);
				bufferedWriter.write("CurrentBalance");// 42
				bufferedWriter.write(44);
				bufferedWriter.write("LPCCurAmt");// 43
				bufferedWriter.write(44);
				bufferedWriter.write("LPCAmt");// 44
				bufferedWriter.write(44);
				bufferedWriter.write("cRAmt");// 45
				bufferedWriter.write(44);
				bufferedWriter.write("dRAmt");// 46
				bufferedWriter.write(44);
				bufferedWriter.write("ProvBillCancelAmt");// 47
				bufferedWriter.write(44);
				bufferedWriter.write("NSFAftLastBill");// 48
				bufferedWriter.write(44);
				bufferedWriter.write("LPSCExtDt");// 49
				bufferedWriter.write(44);
				bufferedWriter.write("Rule80120");// 50
				bufferedWriter.write(44);
				bufferedWriter.write("OtherBsegAmt");// 51
				bufferedWriter.write(44);
				bufferedWriter.write("SDAmt");// 52
				bufferedWriter.write(44);
				bufferedWriter.write("ArrearPrevYr");// 53
				bufferedWriter.write(44);
				bufferedWriter.write("ArrearCurYr");// 54
				bufferedWriter.write(44);
				bufferedWriter.write("ArrearLastBill");// 55
				bufferedWriter.write(44);
				bufferedWriter.write("LPCRate");// 56
				bufferedWriter.write(44);
				bufferedWriter.write("TempDisFlg");// 57
				bufferedWriter.write(44);
				bufferedWriter.write("TempDisDT");// 58
				bufferedWriter.write(44);
				bufferedWriter.write("TempRecDT");// 59
				bufferedWriter.write(44);
				bufferedWriter.write("MultipleUtility");// 60
				bufferedWriter.write(44);
				bufferedWriter.write("RKWH");// 61
				bufferedWriter.write(44);
				bufferedWriter.write("RKWHSeq");// 62
				bufferedWriter.write(44);
				bufferedWriter.write("RKWHDigits");// 63
				bufferedWriter.write(44);
				bufferedWriter.write("RKVAH");// 64
				bufferedWriter.write(44);
				bufferedWriter.write("RKVAHSeq");// 65
				bufferedWriter.write(44);
				bufferedWriter.write("RKVAHDigits");// 66
				bufferedWriter.write(44);
				bufferedWriter.write("RKVA");// 67
				bufferedWriter.write(44);
				bufferedWriter.write("RKVASeq");// 68
				bufferedWriter.write(44);
				bufferedWriter.write("RKVADigits");// 69
				bufferedWriter.write(44);
				bufferedWriter.write("RPF");// 70
				bufferedWriter.write(44);
				bufferedWriter.write("RPFSeq");// 71
				bufferedWriter.write(44);
				bufferedWriter.write("RPFDigits");// 72
				bufferedWriter.write(44);
				bufferedWriter.write("MaintChg");// 73
				bufferedWriter.write(44);
				bufferedWriter.write("LightPoints");// 74
				bufferedWriter.write(44);
				bufferedWriter.write("ACChg");// 75
				bufferedWriter.write(44);
				bufferedWriter.write("ACNos");// 76
				bufferedWriter.write(44);
				bufferedWriter.write("MultipleSPs");// 77
				bufferedWriter.write(44);
				bufferedWriter.write("PrevBillDt");// 78
				bufferedWriter.write(44);
				bufferedWriter.write("PrevMtrStatus");// 79
				bufferedWriter.write(44);
				bufferedWriter.write("MtrChgTotUnitsKWH");// 80
				bufferedWriter.write(44);
				bufferedWriter.write("CEILBYPASS");// 81
				bufferedWriter.write(44);
				bufferedWriter.write("MtrRemovalDTTM");// 82
				bufferedWriter.write(44);
				bufferedWriter.write("MtrChangeFlg");// 83
				bufferedWriter.write(44);
				bufferedWriter.write("LocType");// 84
				bufferedWriter.write(44);
				bufferedWriter.write("CEILLINGDefective");// 85
				bufferedWriter.write(44);
				bufferedWriter.write("PREVMrRemark");// 86
				bufferedWriter.write(44);
				bufferedWriter.write("PWRLoomNos");// 87
				bufferedWriter.write(44);
				bufferedWriter.write("BILLCycleStartDt");// 88
				bufferedWriter.write(44);
				bufferedWriter.write("BILLCycleEndDt");// 89
				bufferedWriter.write(44);
				bufferedWriter.write("ProvisionalKWH");// 90
				bufferedWriter.write(44);
				bufferedWriter.write("ProvisionalKVAH");// 91
				bufferedWriter.write(44);
				bufferedWriter.write("ProvisionalKVA");// 92
				bufferedWriter.write(44);
				bufferedWriter.write("ProvisionalPF");// 93
				bufferedWriter.write(44);
				bufferedWriter.write("ProvisionalReadDt");// 94
				bufferedWriter.write(44);
				bufferedWriter.write("LastMtrChgMRRemark");// 95
				bufferedWriter.write(44);
				bufferedWriter.write("TotSLKVA");// 96
				bufferedWriter.write(44);
				bufferedWriter.write("TotSLBHP");// 97
				bufferedWriter.write(44);
				bufferedWriter.write("CeilLimUnitsKVAH");// 98
				bufferedWriter.write(44);
				bufferedWriter.write("OffSeasonFlg");// 99
				bufferedWriter.write(44);
				bufferedWriter.write("SeasonBenAllow");// 100
				bufferedWriter.write(44);
				bufferedWriter.write("SeasonBenViolCnt");// 101
				bufferedWriter.write(44);
				bufferedWriter.write("ProvEstUnitsKVAH");// 102
				bufferedWriter.write(44);
				bufferedWriter.write("AvgEstUnitsKVAH");// 103
				bufferedWriter.write(44);
				bufferedWriter.write("MtrChgTotUnitsKVAH");// 104
				bufferedWriter.write(44);
				bufferedWriter.write("MtrChgAvgMD");// 105
				bufferedWriter.write(44);
				bufferedWriter.write("PayByCash");// 106
				bufferedWriter.write(44);
				bufferedWriter.write("OffSeasonDecMD");// 107
				bufferedWriter.write(44);
				bufferedWriter.write("TdDisturb");// 108
				bufferedWriter.write(44);
				bufferedWriter.write("ArrLpscLastPY");// 109
				bufferedWriter.write(44);
				bufferedWriter.write("ArrLpscLastCY");// 110
				bufferedWriter.write(44);
				bufferedWriter.write("ArrLpscLastBill");// 111
				bufferedWriter.write(44);
				bufferedWriter.write("MdiPenalty");// 112
				// MdiPenalty is written without a trailing separator, so each gated label below
				// writes its own comma first.
				if (notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("12")) >= 0) {
					bufferedWriter.write(44);
					bufferedWriter.write("BookNo");// 113
				}
				if (notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("13")) >= 0) {
					bufferedWriter.write(44);
					bufferedWriter.write("EDValue");// 114
				}
				if (notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("15")) >= 0) {
					bufferedWriter.write(44);
					bufferedWriter.write("PolGisId");// 115
				}
				if (notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("15")) >= 0) {
					bufferedWriter.write(44);
					bufferedWriter.write("MobNo");// 116
				}
				bufferedWriter.newLine();
			}
		} catch (Exception e) {
			logger.info("***In buffer writer Exception");
			e.printStackTrace();
		}
		// extract data for csv writing...
		String cisDiv_ = getParameters().getCisDivision();
		CisDivision cisDiv = (new CisDivision_Id(cisDiv_)).getEntity();
		StringBuilder accountExtract = new StringBuilder();
		// The outer query picks extract rows whose id equals an account id that satisfies every
		// join in the subquery, so CmSbmExtr ids are compared directly with account ids.
		accountExtract.append("	from CmSbmExtr sbm ");
		accountExtract.append("	where sbm.id  in ");
		accountExtract.append("		(select sbmcust.id.account ");
		accountExtract.append("		from ServiceAgreement sa, ServicePoint sp, ServiceAgreementServicePoint sasp, Premise prem, PremiseCharacteristic premchar, AccountCharacteristic sbmcust ");
		// An extra table is joined only when its filter is present, and its where conditions below
		// use the same test. So a table is never added without its conditions, and the route
		// filter needs no extra table.
		if(notNull(bookNo) && notBlank(bookNo))
		accountExtract.append("		, AccountCharacteristic bookcheck ");
		if(notNull(dtc) && notBlank(dtc))
		accountExtract.append("		, ServicePointGeographicLocation spgeo  "); 
		accountExtract.append("		where sa.account.id=sbm.id ");
		accountExtract.append("		and sa.serviceAgreementType.id.division=:cisDivision ");
		accountExtract.append("		and sa.id=sasp.serviceAgreement.id ");
		accountExtract.append("		and sp.id=sasp.servicePoint.id ");
		accountExtract.append("		and sp.premise.id=prem.id ");
		accountExtract.append("		and prem.id=premchar.id.premise.id ");
		// Premises are limited to those whose SDOFICE characteristic points at the SDO parameter.
		// Accounts are limited to those whose SBMCUST characteristic equals Y.
		accountExtract.append("		and premchar.id.characteristicType.id=:premChar ");
		accountExtract.append("		and premchar.characteristicValueForeignKey1=:premCharVal ");
		accountExtract.append("		and sa.account.id=sbmcust.id.account.id ");
		accountExtract.append("		and sbmcust.id.characteristicType=:sbmCustPrm ");
		accountExtract.append("		and sbmcust.characteristicValue=:sbmCustValue ");
		accountExtract.append("		and sbmcust.id.account.id=sbm.id ");
		if(notNull(bookNo) && notBlank(bookNo))
		{
			accountExtract.append("		and sa.account.id=bookcheck.id.account.id ");
			accountExtract.append("		and bookcheck.id.account.id=sbmcust.id.account.id ");
			accountExtract.append("		and bookcheck.id.account.id=sbm.id ");
			accountExtract.append("		and bookcheck.id.characteristicType=:bookNoPrm ");
			accountExtract.append("		and bookcheck.adhocCharacteristicValue=:bookNoValue ");
		}
		if (notNull(dtc) && notBlank(dtc)) {
			accountExtract.append("		and spgeo.id.servicePoint.id=sp.id ");
			accountExtract.append("		and spgeo.id.geographicType=:geoType ");
			accountExtract.append("		and spgeo.geographicValue=:geoVal ");
		}
		if (notNull(routeCode) && notBlank(routeCode)) {
			accountExtract.append("		and sp.meterReadRoute=:meterReadRoute ");
		}
		accountExtract.append("		) ");
		// Outside the subquery, only rows extracted for the process date and still STAGED qualify.
		// Rows already marked COMPLETED by an earlier run are therefore not written again.
		accountExtract.append(" and sbm.extrDate=:businessProcessDate ");
		accountExtract.append(" and sbm.sbmExtractFlag=:sbmExtractFlag ");

		Query<QueryResultRow> extractAccount = createQuery(accountExtract.toString());
		extractAccount.bindId("cisDivision", (StringId) cisDiv.getId());
		logger.info("***binding cisDiv: "+cisDiv.getId());
		
		// A missing process date falls back to the current system date.
		Date businessProcessDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
		extractAccount.bindDate("businessProcessDate", businessProcessDate);
		
		extractAccount.bindLookup("sbmExtractFlag", SbmExtractFlagLookup.constants.STAGED);

		extractAccount.bindEntity("sbmCustPrm", new CharacteristicType_Id("SBMCUST").getEntity());
		extractAccount.bindStringProperty("sbmCustValue", AccountCharacteristic.properties.characteristicValue, "Y");
		if(notNull(bookNo) && notBlank(bookNo))
		{
			extractAccount.bindEntity("bookNoPrm", new CharacteristicType_Id("BOOKNO").getEntity());
			extractAccount.bindStringProperty("bookNoValue", AccountCharacteristic.properties.adhocCharacteristicValue, getParameters().getBookNo().trim());
			logger.info("***binding BookNo: "+getParameters().getBookNo());
		}
		// MaxExtRec is parsed as a whole number, so a non-numeric value throws here and ends
		// getJobWork. The value caps the number of rows the query returns.
		extractAccount.setMaxResults(new BigInteger(getParameters().getMaxExtRec()).longValue());
		logger.info("***binding max number: "+getParameters().getMaxExtRec());

		extractAccount.bindEntity("premChar", new CharacteristicType_Id("SDOFICE").getEntity());
		extractAccount.bindStringProperty("premCharVal", PremiseCharacteristic.properties.characteristicValueForeignKey1, getParameters().getSdo().trim());
		logger.info("***binding SDO: "+getParameters().getSdo().trim());
		
		//Re-Extract Flag
		reExt.equalsIgnoreCase("Y");
		
		// DT CODE
		if (notNull(dtc) && notBlank(dtc)) {
			logger.info("***Inside notNull(dtc) the DT Code is :"+dtc+":");
			extractAccount.bindEntity("geoType", new GeographicType_Id("DT").getEntity());
			extractAccount.bindStringProperty("geoVal", ServicePointGeographicLocation.properties.geographicValue,
					dtc.toString().trim());
		}
		if (notNull(routeCode) && notBlank(routeCode)) {
			extractAccount.bindStringProperty("meterReadRoute",
					ServicePoint.properties.meterReadRoute, routeCode.trim());
		}
		// Counts the matching rows before the result columns and ordering are added. With zero
		// rows the empty file is deleted and a warning is added, but processing continues, so
		// execution and download log entries are still created.
		long listSize = extractAccount.listSize();
		logger.info("******************************************extractAccount.listSize: "+listSize);
		if(listSize == 0)
		{
			if(OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1)
			{
				File errorFile = file;
				addWarning(MessageRepository.sbmSLInvalid(new StringBuilder(String.valueOf(file.getAbsolutePath())).append(" DELETED...").toString()));
				errorFile.delete();
				logger.info("***File deleted in Windows");
			}
			else{
				File errorFile = file;
				addWarning(MessageRepository.sbmSLInvalid(new StringBuilder(String.valueOf(file.getAbsolutePath())).append(" DELETED...").toString()));
				errorFile.delete();
				logger.info("***File deleted in SOLARIS");
			}
		}
		// start: execution log
		CmSbmExecLog_DTO cmSbmExecLog_DTO = new CmSbmExecLog_DTO();
		// An execution log entry keyed by batch control and batch number is created for every run
		// that reaches this point. If creation fails, the exception is printed and the download
		// log is skipped.
		cmSbmExecLog_DTO.setBatchControl(getBatchControlId().getIdValue().trim());
		cmSbmExecLog_DTO.setBatchNumber(getBatchNumber());
		CmSbmExecLog cmSbmExecLog = null;
		try{
			cmSbmExecLog = cmSbmExecLog_DTO.newEntity();
			logger.info("entry created in sbm execution log for :"+cmSbmExecLog.getId());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// start :: Execution download log
		if(notNull(cmSbmExecLog))
		{
			CmSbmDwnLog_DTO cmSbmDwnLog_DTO = new CmSbmDwnLog_DTO();
			// The download log id pairs the execution log id with the file's absolute In-Progress
			// path. It is recorded before the file is moved or encrypted, so it names where the
			// file was written, not where it ends up.
			CmSbmDwnLog_Id cmSbmDwnLog_Id = new CmSbmDwnLog_Id(cmSbmExecLog.getId(),file.getAbsolutePath());
			cmSbmDwnLog_DTO.setId(cmSbmDwnLog_Id);
			try{
				CmSbmDwnLog cmSbmDwnLog = cmSbmDwnLog_DTO.newEntity();
				logger.info("entry created in sbm execution download log"+cmSbmDwnLog.getId());
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		// end :: Execution download log
		
		// Main
		extractAccount.addResult("sbmId", "sbm.id");
		// Result columns and ordering are added only now, after the count. Rows come back ordered
		// by their stored sort value, and the file lines follow that order.
		extractAccount.addResult("sortBase", "sbm.sortVal");
		extractAccount.orderBy("sortBase", 1);
		List<QueryResultRow> sbmExtrEntityList = extractAccount.list();
		List<ThreadWorkUnit> listThdUnitList = new ArrayList<ThreadWorkUnit>();
		// For each row, the stored text is written as one line, the flag becomes COMPLETED and the
		// id becomes a work unit. If any step throws, the exception is printed, no work unit is
		// added and the loop moves on. The write comes before the flag change, so a failed write
		// leaves the row STAGED.
		for (QueryResultRow cmSbmExtrRow : sbmExtrEntityList) {
			CmSbmExtr_Id sbmExtrId = (CmSbmExtr_Id) cmSbmExtrRow.get("sbmId");
			CmSbmExtr cmSbmExtr = sbmExtrId.getEntity();
			try {
				bufferedWriter.write(cmSbmExtr.getExtrRow());
				bufferedWriter.newLine();
				CmSbmExtr_DTO cmSbmExtr_DTO = cmSbmExtr.getDTO();
				cmSbmExtr_DTO.setSbmExtractFlag(SbmExtractFlagLookup.constants.COMPLETED);
				cmSbmExtr.setDTO(cmSbmExtr_DTO);
				ThreadWorkUnit e = new ThreadWorkUnit(cmSbmExtr.getId());
				listThdUnitList.add(e);
			} catch (Exception e) {
				e.printStackTrace();		
			}
		}

		// The EncryptRequired flag chooses between encrypting into a .dat file in Pending and
		// moving the CSV itself to Pending.
		String EncRequire = getParameters().getEncryptRequired().toString().trim();
		File fromFile = file;
		
		
		try {
			// The writer is flushed and closed before the file is read for encryption or renamed,
			// so the file on disk holds every line written above.
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
				} catch (Exception e) {
					e.printStackTrace();
				}
				bufferedWriter.close();
				bufferedWriter = null;
			}
			if (fstream != null) { // close stream
				fstream.close();
				fstream = null;
			}
			if (EncRequire.equalsIgnoreCase("Y")) {
				String encrFileNamecsv = null;
				String encrFileName = null;// encrypted file
				
				// Takes the name up to its last dot as the base name. For "CCBExt_X.csv" that is
				// "CCBExt_X", so the encrypted file is "CCBExt_X.dat"; a name with no dot is kept whole.
				StringTokenizer st0 = new StringTokenizer(filename, ".");
				while (st0.hasMoreElements()) {
					String token = st0.nextToken();
					if (st0.hasMoreElements()) {
						encrFileNamecsv = encrFileNamecsv == null ? token : encrFileNamecsv + "." + token;
					} else if (encrFileNamecsv == null) {
						encrFileNamecsv = token;
					}
				}
				encrFileName = new StringBuilder(String.valueOf(encrFileNamecsv)).append(".dat").toString();
				logger.info("*****Derived encrypted file name:---> "+encrFileName);
				
				// calling encUtil
				EncryptUtil encUtil = new EncryptUtil();
				FileOutputStream encrFileOutpuStream = null;
				boolean encrWritten = false;
				// The key name is looked up in the SDO mapping table first, then taken from the
				// feature configuration parameter, and finally set to a fixed literal. The
				// empty-or-null test is applied at each step.
				String readSourceKey = getReadSourceName(getParameters().getSdo().trim());
				if(isEmptyOrNull(readSourceKey))
				{
					readSourceKey = getParameters().getFeatueConfigForEandD();
					logger.info("Getting value of Read source value from soft paramter >>>>>>>>>>>>"+readSourceKey);
					if(isEmptyOrNull(readSourceKey))
					{
						readSourceKey = "SBMKEY";
						logger.info("Fixed value of read source key >>>>>>>"+readSourceKey);
					}

				}
				// Both OS branches do the same thing: encrypt the CSV bytes, write <base>.dat into
				// Pending, then delete the CSV once the .dat is written. Only the separators differ.
				if(OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1){
				try {
					// The whole CSV is read into memory and encrypted in one call. Any failure
					// leaves encrWritten false, so the CSV is kept.
					byte[] FileContent = encUtil.encrypt(encUtil.getBytesFromFile(file),readSourceKey);
					File directory = new File(new StringBuilder(String.valueOf(filepath)).append("\\").append(subDivOff).append("\\").append("Pending").toString());
					boolean pendingdirCreated = directory.mkdirs();
					logger.info("*******Directory created or not in Windows: "+pendingdirCreated);
					encrFileOutpuStream = new FileOutputStream (new File(new StringBuilder(String.valueOf(filepath)).append("\\")
							.append(subDivOff).append("\\").append("Pending")
							.append("\\").append(encrFileName).toString()));
					encrFileOutpuStream.write(FileContent);
					encrWritten = true;
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				finally{
					// The stream is flushed and closed in the finally block whether or not the
					// write succeeded.
					if(encrFileOutpuStream!=null)
					{
						try {
							encrFileOutpuStream.flush();
							encrFileOutpuStream.close();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
				// The CSV is deleted only when the encrypted file was written; otherwise it stays
				// in In-Progress.
				if (encrWritten) file.delete();
				logger.info("****CSV file deleted from In-Progress WINDOWS****");
				}
				else{
					try {
						logger.info("*****Before getting the Bytes for dat file using csv file: ");
						byte[] FileContent = encUtil.encrypt(encUtil.getBytesFromFile(file),readSourceKey);
						logger.info("*****Before writting the dat using csv file: ");
						File directory = new File(new StringBuilder(String.valueOf(filepath)).append("/").append(subDivOff).append("/").append("Pending").toString());
						boolean pendingdirCreated = directory.mkdirs();
						logger.info("*******Directory created or not in SOLARIS: "+pendingdirCreated);
						 encrFileOutpuStream = new FileOutputStream(new File(new StringBuilder(String.valueOf(filepath)).append("/")
								.append(subDivOff).append("/").append("Pending")
								.append("/").append(encrFileName).toString()));
						 encrFileOutpuStream.write(FileContent);
						 encrWritten = true;
					}
					catch(IOException ioe){
						ioe.printStackTrace();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					finally{
						if(encrFileOutpuStream!=null)
						{
							try {
								encrFileOutpuStream.flush();
								encrFileOutpuStream.close();
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					if (encrWritten) file.delete();
					logger.info("****CSV file deleted from In-Progress SOLARIS****");
				}
			} else {
				// Without encryption, the CSV keeps its name and is moved into Pending with
				// renameTo. The boolean result is only logged, so a failed move leaves the file in
				// In-Progress with no error recorded.
				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
					File directory = new File(new StringBuilder(String.valueOf(filepath)).append("\\").append(subDivOff).append("\\").append("Pending").toString());
					boolean pendingdirCreated = directory.mkdirs();
					logger.info("*******Directory created or not in Windows: "+pendingdirCreated);
					File toDir = new File (new StringBuilder(String.valueOf(filepath)).append("\\").append(subDivOff).append("\\").append("Pending").toString());
					boolean bool1 = fromFile.renameTo(new File(toDir, fromFile.getName()));
					logger.info("*******File Moved to Pending from In-Progress in Windows: "+bool1);
				} 
				else {
					File directory = new File(new StringBuilder(String.valueOf(filepath)).append("/").append(subDivOff).append("/").append("Pending").toString());
					boolean pendingdirCreated = directory.mkdirs();
					logger.info("*******Directory created or not in SOLARIS: "+pendingdirCreated);
					File toDir = new File(new StringBuilder(String.valueOf(filepath)).append("/").append(subDivOff).append("/").append("Pending").toString());
					boolean bool1 = fromFile.renameTo(new File(toDir, fromFile.getName()));
					logger.info("*******File Moved to Pending from In-Progress in SOLARIS: "+bool1);
				}
			}
		} catch (Exception e) {
			// Failures while closing, encrypting or moving are only printed, and the work units
			// built above are still returned.
			e.printStackTrace();
		}
		
		// Returns one work unit per row that was written without an exception; the framework hands
		// these to Worker threads.
		return createJobWorkForThreadWorkUnitList(listThdUnitList);
	}
	
	/** Gets the READ_SRC value mapped to the given SDO.
	 */
	private String getReadSourceName(String bookNo){
		// Receives the trimmed SDO from getJobWork despite the parameter's name. Each row
		// overwrites the previous value, so with several mappings the last row read wins. With no
		// rows the result is null, and the caller falls back to its other key sources.
		String readSource = null;
		PreparedStatement preparedStmnnt = createPreparedStatement(
				"select READ_SRC from CM_SDO_READ_SRC_MAPPING where SDO_NAME=:sdoName ");
		preparedStmnnt.bindString("sdoName", bookNo, null);
		List<SQLResultRow> rows = preparedStmnnt.list();
		for (SQLResultRow seqrow : rows) {
			readSource = seqrow.getString("READ_SRC");
		}
		logger.info("Read Source >>>>>>>>>>>>> "+readSource);
		return readSource;
	}
	
	/**
	 * Tells the framework which class processes the work units returned by getJobWork.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * All file writing and flag changes happen in getJobWork; this worker only runs each unit
	 * under the commit strategy.
	 */
	public static class Worker extends CmCCBExtractforSBM2Worker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Units are handled with the framework's standard commit strategy.
			return new StandardCommitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			// Each unit is reported as processed with no further work, because its row was already
			// written and flagged in getJobWork.
			return true;
		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException,
				RunAbortedException {
			// Logs the end of the thread's work, then lets the parent class finish its own
			// handling.
			logger.info("*********************************#####################In finalizeThreadWork************************************************");
			
			super.finalizeThreadWork();
		}
		
		
	}

}
