/*
 * Moves pending meter-change rows from CM_METER_CHANGE into the CMReplaceMER service script, with
 * one thread work unit per row. getJobWork reads every row whose STATUS is 'P' and marks it 'E' by
 * account and old badge number as it queues it. It packs all the row's columns into a
 * CmMeterAdviseBatchRevise_Id, which becomes the unit's primary id. The nested worker turns that
 * id into the script's request: eight header fields, eight readings and between twenty-six and
 * thirty meter characteristics. It then dispatches the script and marks the row 'C', so a row's
 * status goes P, then E, then C, and getJobWork only ever selects P rows.
 */
package com.norritec.cm.domain.batch.meter;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class CmMeterAdviseBatchRevise extends CmMeterAdviseBatchRevise_Gen {

	
	/**
	 * Shared by the outer batch and the nested worker, which logs through this same static logger.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmMeterAdviseBatchRevise.class);
	
		/**
		 * Builds the whole work list up front: one unit per pending row, each carrying the row's
		 * values rather than a key to re-read later.
		 */
		@Override
	    public JobWork getJobWork() {
			
			// Filled in query order; on an empty result it stays empty, and an empty job work is
			// returned.
			List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
	    	StringBuilder query = new StringBuilder();
	    	// Only STATUS 'P' rows are selected, with no ORDER BY, so the order of units follows
	    	// whatever order the database returns. The column list must match the
	    	// getString/getDate/getDateTime names read below; NEWBADGENUMBE is spelled as the
	    	// column is named here and in the read below.
	    	query.append("select ACCT_ID,OLDBADGENUMBER,NEWBADGENUMBE,NEWMETERTYPE,MANUFACTURER,NETMETERING,RATINGOFMETER,DATERECEIVED,METERREADDATETIME ,"+
	    			"UOM1,KWOLDREAD,UOM2,KWHOLDREAD,UOM3,KVAHOLDREAD,UOM4,KVAOLDREAD,NEWUOM1,KWNEWREAD,NEWUOM2 ,"+
	    			"KWHNEWREAD,NEWUOM3,KVAHNEWREAD,NEWUOM4,KVANEWREAD ,SEALINGCERTIFICATENO,WHETHERMETERISANAMRMETER,"+
	    			"METERBODYSEALTYPE,METERBOXSEALTYPE ,METERCHAMBERSEALTYPE,METERMANUFACTURERSEALTYPE,MISCELLENIOUSSEALTYPE,METERBODYSEALNO,"+
	    			"METERBOXSEALNO,MISCELLANEOUSSEALNO,KVAHTOD0617ASSESSEDUNITS ,KVAHTOD1722ASSESSEDUNITS,KVAHTOD2206ASSESSEDUNITS,"+
	    			"METERCTRATIO,METERPTRATIO,LINECTRATIO ,LINEPTRATIO,KVAASSESSEDUNITS,KVAHASSESSEDUNITS,KWASSESSEDUNITS,KWHASSESSEDUNITS,"+
	    			"METERTYPE,STOCKLOCATION,ACTUALMETERREPLACEMENTDATE ,CTCHAMBERSEALNO,CTCHAMBERSEALTYPE,MRICORDSEALNO,MRICORDSEALTYPE,"+
	    			"METERTPSEALNO,METERTPSEALTYPE,METERSTATUS from CM_METER_CHANGE Where STATUS ='P' ");
	    	
	    	
	    	PreparedStatement preparedStatement = createPreparedStatement(query.toString());
	    
	    	// list() loads every pending row into memory before any unit is built, so the row
	    	// count bounds the size of the work list.
	    	List<SQLResultRow> sqlRowList = preparedStatement.list();
	    	
	    	// With no pending rows the loop and its count log are skipped.
	    	if (!sqlRowList.isEmpty()) {
	    		logger.info("total number of records fetched >>>>>"+sqlRowList.size());
	    		
	    		for(SQLResultRow row : sqlRowList){
	            	ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();              		

	            	String account = row.getString("ACCT_ID");
	            	String oldBdgNum = row.getString("OLDBADGENUMBER");
	            	String newBdgNum = row.getString("NEWBADGENUMBE");
	            	String newMtrTyp = row.getString("NEWMETERTYPE");
	            	String manufacture = row.getString("MANUFACTURER");
	            	String netMetering = row.getString("NETMETERING");
	            	
	            	String ratingOfMtr = row.getString("RATINGOFMETER");
	            	// DATERECEIVED and METERREADDATETIME are read as typed values because the
	            	// worker calls toString() on them; a null in either column makes that call
	            	// throw a NullPointerException in the worker.
	            	Date dateReceived = row.getDate("DATERECEIVED");
	            	DateTime mtrDttm = row.getDateTime("METERREADDATETIME");
	            	
	            	// Old readings come in unit/value pairs: UOM1 with KWOLDREAD, UOM2 with
	            	// KWHOLDREAD, UOM3 with KVAHOLDREAD, UOM4 with KVAOLDREAD; the new ones pair
	            	// the same way with the NEWUOMn columns.
	            	String uom1 = row.getString("UOM1");
	            	String uom1Read = row.getString("KWOLDREAD");
	            	
	            	
	            	String uom2 = row.getString("UOM2");
	            	String uom2Read = row.getString("KWHOLDREAD");
	            	
	            	
	            	String uom3 = row.getString("UOM3");
	            	String uom3Read = row.getString("KVAHOLDREAD");
	            	
	            	String uom4 = row.getString("UOM4");
	            	String uom4Read = row.getString("KVAOLDREAD");
	            	
	            	String newUom1 = row.getString("NEWUOM1");
	            	String newUomRead1 = row.getString("KWNEWREAD");
	            	
	            	String newUom2 = row.getString("NEWUOM2");
	            	String newUomRead2 = row.getString("KWHNEWREAD");
	            	
	            	String newUom3 = row.getString("NEWUOM3");
	            	String newUomRead3 = row.getString("KVAHNEWREAD");
	            	
	            	String newUom4 = row.getString("NEWUOM4");
	            	String newUomRead4 = row.getString("KVANEWREAD");
	            	
	            	String sealCertificateNum = row.getString("SEALINGCERTIFICATENO");
	            	String mtrAmrMtr= row.getString("WHETHERMETERISANAMRMETER");
	            	
	            	String mtrBodySealTyp = row.getString("METERBODYSEALTYPE");
	            	String mtrBoxSealTyp =  row.getString("METERBOXSEALTYPE");
	            	String mtrChmbrSealTyp = row.getString("METERCHAMBERSEALTYPE");
	            	String mtrManufactSealTyp = row.getString("METERMANUFACTURERSEALTYPE");	
	            	String miscSealTyp =  row.getString("MISCELLENIOUSSEALTYPE");
	            	
	            	String mtrBodySealNum = row.getString("METERBODYSEALNO");
	            	String mtrBoxSealNum = row.getString("METERBOXSEALNO");
	            	String miscSealNum = row.getString("MISCELLANEOUSSEALNO");
	            	
	            	// The three time-of-day assessed units and the CT/PT ratios are kept as
	            	// strings; the worker only concatenates them into text, and it compares the
	            	// ratios against the literal "0".
	            	String kvahTod1 = row.getString("KVAHTOD0617ASSESSEDUNITS");
	            	String kvahTod2 = row.getString("KVAHTOD1722ASSESSEDUNITS");
	            	String kvahTod3 = row.getString("KVAHTOD2206ASSESSEDUNITS");
	            	String mtrCtRatio = row.getString("METERCTRATIO");
	            	String mtrPtRatio = row.getString("METERPTRATIO");
	            	String lineCtRatio = row.getString("LINECTRATIO");
	            	String linePtRatio = row.getString("LINEPTRATIO");
	            	String kvaAssd = row.getString("KVAASSESSEDUNITS");
	            	String kvahAssd = row.getString("KVAHASSESSEDUNITS");
	            	String kwAssd =  row.getString("KWASSESSEDUNITS");
	            	String KwhAssd = row.getString("KWHASSESSEDUNITS");
	            	String mtrTyp = row.getString("METERTYPE");
	            	String stockLoc = row.getString("STOCKLOCATION");
	            	// Unlike DATERECEIVED, this date is read as a String, so its database text
	            	// form is what reaches the AC_M_REP characteristic.
	            	String actMtrRepDate = row.getString("ACTUALMETERREPLACEMENTDATE");	
	            	
	            	String ctChmbrSealNum = row.getString("CTCHAMBERSEALNO");
	            	String ctChmbrSealTyp = row.getString("CTCHAMBERSEALTYPE");
	            	String mriCordSealNum = row.getString("MRICORDSEALNO");
	            	String mriCordSealTyp = row.getString("MRICORDSEALTYPE");
	            	String mtrTpSealNum	= row.getString("METERTPSEALNO");
	            	String mtrSealTyp = row.getString("METERTPSEALTYPE");
	            	String mtrStatus = row.getString("METERSTATUS");
	            	
	            		// Marks the row 'E' as soon as it is queued, before the unit exists, so a
	            		// later run's 'P' filter no longer selects it even if the worker never
	            		// finishes it. The match is on account plus old badge number, so every row
	            		// sharing that pair is marked at once; duplicates that were already
	            		// fetched are still queued.
	            		StringBuilder query3 = new StringBuilder();
						query3.append(" UPDATE CM_METER_CHANGE SET STATUS ='E' where ACCT_ID =:account and  OLDBADGENUMBER=:badgeNumber  ");
						PreparedStatement prepaid =createPreparedStatement(query3.toString());
						prepaid.bindString("account",account, "ACCT_ID");
						prepaid.bindString("badgeNumber",oldBdgNum, "OLDBADGENUMBER");
						// Runs once per fetched row, so a run with n pending rows issues n
						// separate updates.
						prepaid.executeUpdate();
						// Closed right after use because a new statement is prepared for every
						// row.
						prepaid.close();
	            	
	   
	            	// The constructor wants all four new units before all four new readings,
	            	// unlike the interleaved column order above; keep this argument order in step
	            	// with the constructor's signature, since a swap of two String arguments still
	            	// compiles.
	            	CmMeterAdviseBatchRevise_Id meterRevise = new CmMeterAdviseBatchRevise_Id( account,
	            			oldBdgNum, newBdgNum, newMtrTyp, manufacture,  netMetering, ratingOfMtr, dateReceived, mtrDttm, 
							uom1, uom1Read, uom2, uom2Read, uom3, uom3Read, uom4, uom4Read, newUom1, newUom2, newUom3, 
							newUom4, newUomRead1, newUomRead2,newUomRead3, newUomRead4, sealCertificateNum, mtrAmrMtr, 
							mtrBodySealTyp, mtrBoxSealTyp, mtrChmbrSealTyp, mtrManufactSealTyp, miscSealTyp, mtrBodySealNum, 
							mtrBoxSealNum, miscSealNum, kvahTod1, kvahTod2, kvahTod3, mtrCtRatio,  mtrPtRatio, lineCtRatio, 
							linePtRatio, kvaAssd, kvahAssd, kwAssd, KwhAssd, mtrTyp,  stockLoc, actMtrRepDate, 
							ctChmbrSealNum, ctChmbrSealTyp, mriCordSealNum, mriCordSealTyp, mtrTpSealNum, mtrSealTyp, mtrStatus);
	            	// The framework hands this object back unchanged as unit.getPrimaryId() in
	            	// executeWorkUnit, so every value the worker needs must be packed in here.
	            	threadWorkUnit.setPrimaryId(meterRevise);
	            	threadWorkUnitList.add(threadWorkUnit);
	            	// Clearing the local reference does not affect the unit already held by
	            	// threadWorkUnitList.
	            	threadWorkUnit= null;
                   
	            	logger.info("resultId:"+meterRevise);
	            	row= null;
	          	
	            	
	    		}
	            	
	            	
	    		}
	    	
	    	 logger.info("***--- End of get Job Work ---*** " );
	    	
	    	
	    	// The framework takes the list from here and feeds each unit to a
	    	// CmMeterAdviseBatchReviseWorker.
	    	return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	    }
		
	    /**
	     * Names the worker class that the framework instantiates to run the units built by
	     * getJobWork.
	     */
	    public Class<CmMeterAdviseBatchReviseWorker> getThreadWorkerClass() {
			return CmMeterAdviseBatchReviseWorker.class;
		}
	    
	    /**
	     * Runs one CM_METER_CHANGE row per executeWorkUnit call: it builds a CMReplaceMER request
	     * from the unit's id, dispatches it, then sets the row's status to 'C'.
	     */
	    public static class CmMeterAdviseBatchReviseWorker extends CmMeterAdviseBatchReviseWorker_Gen {
		
			/**
			 * Holds the id of the unit currently being processed; each executeWorkUnit call
			 * overwrites it.
			 */
			CmMeterAdviseBatchRevise_Id CmMeterAdvObj = null;
			/**
			 * Set to true just before the script is dispatched.
			 */
			boolean isProcessed;
			
			/**
			 * Returns a CommitEveryUnitStrategy bound to this worker, so the script dispatch and
			 * the status update of a unit run under that per-unit strategy.
			 */
			@Override
			public ThreadExecutionStrategy createExecutionStrategy() {
		        return new CommitEveryUnitStrategy(this);
		    }
			
			/**
			 * Always returns true when it runs to the end; any exception from the characteristic
			 * lookups, the dispatch or the update leaves the method before the 'C' update runs, so
			 * the row keeps its 'E' status.
			 */
			@Override
			public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
				
				logger.info("***--- Start of get executeWorkUnits ---***" );
				// The cast holds because getJobWork only ever sets a CmMeterAdviseBatchRevise_Id
				// as primary id.
				CmMeterAdvObj = (CmMeterAdviseBatchRevise_Id)unit.getPrimaryId();
				
				logger.info("account id coming from table is****"+CmMeterAdvObj.getaccount());	
			    		
				
				
				// Parallel to oldNewValues by index: oldNewFields[k] receives oldNewValues[k], so
				// both arrays must keep the same length and order.
				String [] oldNewFields = {"oldMeterBadgeNumber","newMeterBadgeNumber","newmeterType","Manufacturer","netMeter","Model","RecievedDate","ReadDateTime" };
				
				// "Model" always receives the literal "NA". The two dates are passed as their
				// toString() text, so a null date throws a NullPointerException here, before the
				// script is filled.
				String [] oldNewValues = {CmMeterAdvObj.getoldBdgNum(),CmMeterAdvObj.getnewBdgNum(),CmMeterAdvObj.getnewMtrTyp(),CmMeterAdvObj.getmanufacture(),CmMeterAdvObj.getnetMetering(),"NA",CmMeterAdvObj.getdateReceived().toString(),
						CmMeterAdvObj.getmtrDttm().toString()};
				
				// A fresh script instance per unit, so request elements added for one row never
				// carry over to the next.
				final ServiceScriptInstance MeterExchange = ServiceScriptInstance.create("CMReplaceMER");	
				int valueIndex = 0;
				
				// Old units and readings come first, then the new ones; uomName[j] pairs with
				// uomValues[j], so eight pairs are always emitted, including those whose values
				// are null.
				String[] uomName = { CmMeterAdvObj.getuom1(), CmMeterAdvObj.getuom2(), CmMeterAdvObj.getuom3(),CmMeterAdvObj.getuom4(),CmMeterAdvObj.getnewUom1(), CmMeterAdvObj.getnewUom2(),CmMeterAdvObj.getnewUom3(),CmMeterAdvObj.getnewUom4() };
				String[] uomValues = { CmMeterAdvObj.getuom1Read(), CmMeterAdvObj.getuom2Read(), CmMeterAdvObj.getuom3Read(),CmMeterAdvObj.getuom4Read(),CmMeterAdvObj.getnewUomRead1(), CmMeterAdvObj.getnewUomRead2(),CmMeterAdvObj.getnewUomRead3(),CmMeterAdvObj.getnewUomRead4() };
				
				
				// valueIndex advances with each field, so field k gets value k; for example,
				// "RecievedDate" at index 6 gets the received date's text.
				for (String field : oldNewFields) {
					
					MeterExchange.getFieldAndMD(field).setXMLValue(oldNewValues[valueIndex]);
					valueIndex++;
		        }	
				
				
				for (int j = 0; j < uomName.length; j++) {
					// Each pair adds its own readingsList element directly under the request root,
					// so the request always holds eight readingsList entries, old ones first.
					Element newReadingList = MeterExchange.getElement().addElement("readingsList");
					newReadingList.addElement("uom").setText(uomName[j]);
					newReadingList.addElement("reading").setText(uomValues[j]);
				}
				
				// Characteristic type codes paired by position with valueString; both strings end
				// with a comma. There are thirty codes; MCBSNO and MMFGSN at positions 10 and 11
				// always take the literal "0" placed in valueString.
				String nameString = "SLCRTNO,AMRMETER,MBSTP,MBXST,MCBSTP,MMFGSTP,MISCSTP,MBSN,MBXSN,MCBSNO,MMFGSN,SEALNO,MISCSN,CC120617,CC121722,CC122206,ICTR,IPTR,LCTR,LPTR,CC12KVA,CC12KVAH,CC12KW,CC12KWH,MTRTYP,AC_M_REP,CTCBSN,CTCBSTP,MRISN,MRISTP,";
				
				// String concatenation turns a null field into the text "null", which is then sent
				// as the characteristic's value. A comma inside any value splits it into two
				// entries and shifts every later value onto the wrong code.
				String valueString =	CmMeterAdvObj.getsealCertificateNum()+","+CmMeterAdvObj.getmtrAmrMtr()+","+CmMeterAdvObj.getmtrBodySealTyp()+","+CmMeterAdvObj.getmtrBoxSealTyp()+","+
						CmMeterAdvObj.getmtrChmbrSealTyp()+","+CmMeterAdvObj.getmtrManufactSealTyp()+","+CmMeterAdvObj.getmiscSealTyp()+","+
						CmMeterAdvObj.getmtrBodySealNum()+","+CmMeterAdvObj.getmtrBoxSealNum()+","+"0"+","+"0"+","+CmMeterAdvObj.getmtrTpSealNum()+","+
						CmMeterAdvObj.getmiscSealNum()+","+CmMeterAdvObj.getkvahTod1()+","+CmMeterAdvObj.getkvahTod2()+","+CmMeterAdvObj.getkvahTod3()+","+
						CmMeterAdvObj.getmtrCtRatio()+","+CmMeterAdvObj.getmtrPtRatio()+","+CmMeterAdvObj.getlineCtRatio()+","+CmMeterAdvObj.getlinePtRatio()+","+
						CmMeterAdvObj.getkvaAssd()+","+CmMeterAdvObj.getkvahAssd()+","+CmMeterAdvObj.getkwAssd()+","+CmMeterAdvObj.getKwhAssd()+","+CmMeterAdvObj.getmtrTyp()+","+
						CmMeterAdvObj.getactMtrRepDate()+","+CmMeterAdvObj.getctChmbrSealNum()+","+CmMeterAdvObj.getctChmbrSealTyp()+","+
						CmMeterAdvObj.getmriCordSealNum()+","+CmMeterAdvObj.getmriCordSealTyp()+",";
				
			

			// split drops trailing empty strings, so the final comma adds no thirty-first entry
			// and the array holds thirty codes.
			String elemnetName[] = nameString.split(",");
			
			// The same trailing rule applies here: if the last values are empty, this array comes
			// out shorter than elemnetName, and indexing it with k then throws
			// ArrayIndexOutOfBoundsException.
			String elemnetValue[] = valueString.split(",");
			
		
			
			

			
			// Walks the thirty code/value pairs by index. The four ratio codes are filtered on
			// their value; the other twenty-six always produce a meterCharacteristic element.
			for (int k = 0; k < elemnetName.length; k++) {
				// CT/PT ratio characteristics are only sent when their value is not "0"
				if( elemnetName[k].equalsIgnoreCase("ICTR") ||  elemnetName[k].equalsIgnoreCase("IPTR") ||  elemnetName[k].equalsIgnoreCase("LCTR") ||  elemnetName[k].equalsIgnoreCase("LPTR")  ){
					
					// Only the exact text "0" (case is moot for a digit) suppresses the element.
					// For example, a METERCTRATIO of "0" sends no ICTR, while "0.0", "00" or a
					// null field sent as "null" are still sent.
					if(!elemnetValue[k].equalsIgnoreCase("0")){
						
						Element meterCharList = MeterExchange.getElement().addElement("meterCharacteristic");
						String val = elemnetName[k];
						// The characteristic code itself serves as the characteristic type id, so
						// the shape of the value element is decided by that type's configuration.
						CharacteristicType_Id typeId = new CharacteristicType_Id(val);
						CharacteristicType  typeEntity = typeId.getEntity();
						CharacteristicTypeLookup charType = typeEntity.getCharacteristicType();
						meterCharList.addElement("characteristicType").setText(elemnetName[k]);
						
						// The adhoc and predefined checks are independent: a type that is neither
						// gets a meterCharacteristic element holding only its characteristicType.
						if (charType.isAdhocValue()) {
							meterCharList.addElement("adhocCharacteristicValue").setText(elemnetValue[k]);

						}
						if (charType.isPredefinedValue()) {
							meterCharList.addElement("characteristicValue").setText(elemnetValue[k]);
							
						}
					}
			
				}
				else{
            
				// Same element building as the ratio branch, with no value filter, so empty or
				// "null" values are sent as text.
				Element meterCharList = MeterExchange.getElement().addElement("meterCharacteristic");
				String val = elemnetName[k];
	            CharacteristicType_Id typeId = new CharacteristicType_Id(val);
				CharacteristicType  typeEntity = typeId.getEntity();
	            CharacteristicTypeLookup charType = typeEntity.getCharacteristicType();

	            meterCharList.addElement("characteristicType").setText(elemnetName[k]);

	            if (charType.isAdhocValue()) {
	                meterCharList.addElement("adhocCharacteristicValue").setText(elemnetValue[k]);

	            }
	            if (charType.isPredefinedValue()) {
	                meterCharList.addElement("characteristicValue").setText(elemnetValue[k]);

	            }
				}
				
			}
			// Set after the characteristics, but as a named field it does not depend on the order
			// of the appended elements.
			MeterExchange.getFieldAndMD("stockLocation").setXMLValue(CmMeterAdvObj.getstockLoc());
			
			logger.info("MeterExchange>>>>>>"+MeterExchange.getSchemaInfo());
		    
		    // The full request XML is logged before dispatch, which records every value sent for
		    // the row.
		    if(notNull(MeterExchange.getDocument().asXML())) {
		    	logger.info("MeterExchange2>>>>>>"+MeterExchange.getDocument().asXML());
		    }
		    isProcessed = true;
		    
		  // The script runs synchronously inside this unit; if it throws, the status update below
		  // is skipped.
		  ServiceScriptDispatcher.invoke(MeterExchange);
			
			// Marks the row completed using the same account plus old badge number match as the
			// 'E' update, so every row sharing that pair becomes 'C'.
			StringBuilder query = new StringBuilder();
			query.append(" UPDATE CM_METER_CHANGE SET STATUS ='C' where ACCT_ID =:account and  OLDBADGENUMBER=:badgeNumber  ");

			PreparedStatement prepaid = createPreparedStatement(query.toString());
			prepaid.bindString("account",CmMeterAdvObj.getaccount(), "ACCT_ID");
			prepaid.bindString("badgeNumber",CmMeterAdvObj.getoldBdgNum(), "OLDBADGENUMBER");
			logger.info("prepaid complete>>>"+prepaid);
			// The logged count can exceed one when several rows share the account and old badge
			// number, and it is zero if none match.
			int noOfRow = prepaid.executeUpdate();
			logger.info("noOfRow effected by query  ******"+noOfRow);
			prepaid.close();
		return true;
			
		}
			
			

		}
		 /**
		  * Carries one CM_METER_CHANGE row's values from getJobWork to the worker as a thread work
		  * unit's primary id. isNull always returns false, and appendContents writes only the
		  * account, so the text form of the id shows the account alone even when one account has
		  * several units.
		  */
		 private static final class CmMeterAdviseBatchRevise_Id implements Id{
			 
			 /**
			  * Every field starts as null and is set by the constructor; rows with null columns
			  * keep null here.
			  */
			 String account=null;
			 String	oldBdgNum=null;
			 String	newBdgNum=null;
			 String	newMtrTyp=null;
			 String	manufacture=null;
			 String	netMetering=null;
			 String	ratingOfMtr=null;
			 Date	dateReceived=null;
			 DateTime	mtrDttm=null;
			 String	uom1=null;
			 String	uom1Read=null;
			 String	uom2=null;
			 String	uom2Read=null;
			 String	uom3=null;
			 String	uom3Read=null;
			 String	uom4=null;
			 String	uom4Read=null;
			 String	newUom1=null;
			 String	newUom2=null;
			 String	newUom3=null;
			 String	newUom4=null;
			 String	newUomRead1=null;
			 String	newUomRead2=null;
			 String	newUomRead3=null;
			 String	newUomRead4=null;
			 String	sealCertificateNum=null;
			 String	mtrAmrMtr=null;
			 String	mtrBodySealTyp=null;
			 String	mtrBoxSealTyp=null;
			 String	mtrChmbrSealTyp=null;
			 String	mtrManufactSealTyp=null;
			 String	miscSealTyp=null;
			 String	mtrBodySealNum=null;
			 String	mtrBoxSealNum=null;
			 String	miscSealNum=null;
			 String	kvahTod1=null;
			 String	kvahTod2=null;
			 String	kvahTod3=null;
			 String	mtrCtRatio=null;
			 String	mtrPtRatio=null;
			 String	lineCtRatio=null;
			 String	linePtRatio=null;
			 String	kvaAssd=null;
			 String	kvahAssd=null;
			 String	kwAssd=null;
			 String	KwhAssd=null;
			 String	mtrTyp=null;
			 String	stockLoc=null;
			 String	actMtrRepDate=null;
			 String	ctChmbrSealNum=null;
			 String	ctChmbrSealTyp=null;
			 String	mriCordSealNum=null;
			 String	mriCordSealTyp=null;
			 String	mtrTpSealNum=null;
			 String	mtrSealTyp=null;
			 String	mtrStatus=null;
			 /**
			  * The parameter order groups all four new units before the four new readings;
			  * getJobWork passes its arguments in this order, and because most arguments are
			  * Strings, a reordering would still compile.
			  */
			 public CmMeterAdviseBatchRevise_Id(String account, String	oldBdgNum, String	newBdgNum,  String	newMtrTyp, String	manufacture, String	netMetering,
					 String	ratingOfMtr, Date dateReceived, DateTime	mtrDttm, String	uom1, String	uom1Read, String	uom2, String	uom2Read, String	uom3, String	uom3Read,
					 String	uom4, String	uom4Read, String	newUom1,  String	newUom2, String	newUom3, String	newUom4, String	newUomRead1, 
					 String	newUomRead2, String	newUomRead3, String	newUomRead4, String	sealCertificateNum, String	mtrAmrMtr, String	mtrBodySealTyp, 
					 String	mtrBoxSealTyp, String	mtrChmbrSealTyp, String	mtrManufactSealTyp, String	miscSealTyp, String	mtrBodySealNum, String	mtrBoxSealNum,
					 String	miscSealNum, String	kvahTod1, String	kvahTod2, String	kvahTod3, String	mtrCtRatio, String	mtrPtRatio, String	lineCtRatio, String	linePtRatio, 
					 String	kvaAssd, String	kvahAssd, String	kwAssd, String	KwhAssd, String	mtrTyp, String	stockLoc, String	actMtrRepDate, String	ctChmbrSealNum, String	ctChmbrSealTyp,
					 String	mriCordSealNum, String	mriCordSealTyp, String	mtrTpSealNum, String	mtrSealTyp, String	mtrStatus) {
		            
				 
				 // Assigns each field through its setter in parameter order; no value is checked
				 // or converted.
				 setaccount( account);
				 setoldBdgNum( oldBdgNum);
				 setnewBdgNum( newBdgNum);
				 setnewMtrTyp( newMtrTyp);
				 setmanufacture( manufacture);
				 setnetMetering( netMetering);
				 setratingOfMtr( ratingOfMtr);
				 setdateReceived( dateReceived);
				 setmtrDttm( mtrDttm);
				 setuom1( uom1);
				 setuom1Read( uom1Read);
				 setuom2( uom2);
				 setuom2Read( uom2Read);
				 setuom3( uom3);
				 setuom3Read( uom3Read);
				 setuom4( uom4);
				 setuom4Read( uom4Read);
				 setnewUom1( newUom1);
				 setnewUom2( newUom2);
				 setnewUom3( newUom3);
				 setnewUom4( newUom4);
				 setnewUomRead1( newUomRead1);
				 setnewUomRead2( newUomRead2);
				 setnewUomRead3( newUomRead3);
				 setnewUomRead4( newUomRead4);
				 setsealCertificateNum( sealCertificateNum);
				 setmtrAmrMtr( mtrAmrMtr);
				 setmtrBodySealTyp( mtrBodySealTyp);
				 setmtrBoxSealTyp( mtrBoxSealTyp);
				 setmtrChmbrSealTyp( mtrChmbrSealTyp);
				 setmtrManufactSealTyp( mtrManufactSealTyp);
				 setmiscSealTyp( miscSealTyp);
				 setmtrBodySealNum( mtrBodySealNum);
				 setmtrBoxSealNum( mtrBoxSealNum);
				 setmiscSealNum( miscSealNum);
				 setkvahTod1( kvahTod1);
				 setkvahTod2( kvahTod2);
				 setkvahTod3( kvahTod3);
				 setmtrCtRatio( mtrCtRatio);
				 setmtrPtRatio( mtrPtRatio);
				 setlineCtRatio( lineCtRatio);
				 setlinePtRatio( linePtRatio);
				 setkvaAssd( kvaAssd);
				 setkvahAssd( kvahAssd);
				 setkwAssd( kwAssd);
				 setKwhAssd( KwhAssd);
				 setmtrTyp( mtrTyp);
				 setstockLoc( stockLoc);
				 setactMtrRepDate( actMtrRepDate);
				 setctChmbrSealNum( ctChmbrSealNum);
				 setctChmbrSealTyp( ctChmbrSealTyp);
				 setmriCordSealNum( mriCordSealNum);
				 setmriCordSealTyp( mriCordSealTyp);
				 setmtrTpSealNum( mtrTpSealNum);
				 setmtrSealTyp( mtrSealTyp);
				 setmtrStatus( mtrStatus);
				 
			 }
			 
			 /**
			  * An id built here always counts as present, whatever its fields hold.
			  */
			 @Override
				public boolean isNull() {
					return false;
				}

				/**
				 * Only the account is appended, so ids for two rows of one account produce the
				 * same text.
				 */
				@Override
				public void appendContents(StringBuilder builder) {
					builder.append(account);
				}

				public String getaccount() {
					return account;
				}

				public void setaccount(String account) {
					this.account = account;
				}

				public String getoldBdgNum() {
					return oldBdgNum;
				}

				public void setoldBdgNum(String oldBdgNum) {
					this.oldBdgNum = oldBdgNum;
				}

				public String getnewBdgNum() {
					return newBdgNum;
				}

				public void setnewBdgNum(String newBdgNum) {
					this.newBdgNum = newBdgNum;
				}

				public String getnewMtrTyp() {
					return newMtrTyp;
				}

				public void setnewMtrTyp(String newMtrTyp) {
					this.newMtrTyp = newMtrTyp;
				}

				public String getmanufacture() {
					return manufacture;
				}

				public void setmanufacture(String manufacture) {
					this.manufacture = manufacture;
				}

				public String getnetMetering() {
					return netMetering;
				}

				public void setnetMetering(String netMetering) {
					this.netMetering = netMetering;
				}

				public String getratingOfMtr() {
					return ratingOfMtr;
				}

				public void setratingOfMtr(String ratingOfMtr) {
					this.ratingOfMtr = ratingOfMtr;
				}

				/**
				 * executeWorkUnit calls toString() on this value, so it must not be null for a
				 * unit to be processed.
				 */
				public Date getdateReceived() {
					return dateReceived;
				}

				public void setdateReceived(Date dateReceived) {
					this.dateReceived = dateReceived;
				}

				/**
				 * Also passed to toString() in executeWorkUnit, as the ReadDateTime value; a null
				 * throws there.
				 */
				public DateTime getmtrDttm() {
					return mtrDttm;
				}

				public void setmtrDttm(DateTime mtrDttm) {
					this.mtrDttm = mtrDttm;
				}

				public String getuom1() {
					return uom1;
				}

				public void setuom1(String uom1) {
					this.uom1 = uom1;
				}

				public String getuom1Read() {
					return uom1Read;
				}

				public void setuom1Read(String uom1Read) {
					this.uom1Read = uom1Read;
				}

				public String getuom2() {
					return uom2;
				}

				public void setuom2(String uom2) {
					this.uom2 = uom2;
				}

				public String getuom2Read() {
					return uom2Read;
				}

				public void setuom2Read(String uom2Read) {
					this.uom2Read = uom2Read;
				}

				public String getuom3() {
					return uom3;
				}

				public void setuom3(String uom3) {
					this.uom3 = uom3;
				}

				public String getuom3Read() {
					return uom3Read;
				}

				public void setuom3Read(String uom3Read) {
					this.uom3Read = uom3Read;
				}

				public String getuom4() {
					return uom4;
				}

				public void setuom4(String uom4) {
					this.uom4 = uom4;
				}

				public String getuom4Read() {
					return uom4Read;
				}

				public void setuom4Read(String uom4Read) {
					this.uom4Read = uom4Read;
				}

				public String getnewUom1() {
					return newUom1;
				}

				public void setnewUom1(String newUom1) {
					this.newUom1 = newUom1;
				}

				public String getnewUom2() {
					return newUom2;
				}

				public void setnewUom2(String newUom2) {
					this.newUom2 = newUom2;
				}

				public String getnewUom3() {
					return newUom3;
				}

				public void setnewUom3(String newUom3) {
					this.newUom3 = newUom3;
				}

				public String getnewUom4() {
					return newUom4;
				}

				public void setnewUom4(String newUom4) {
					this.newUom4 = newUom4;
				}

				public String getnewUomRead1() {
					return newUomRead1;
				}

				public void setnewUomRead1(String newUomRead1) {
					this.newUomRead1 = newUomRead1;
				}

				public String getnewUomRead2() {
					return newUomRead2;
				}

				public void setnewUomRead2(String newUomRead2) {
					this.newUomRead2 = newUomRead2;
				}

				public String getnewUomRead3() {
					return newUomRead3;
				}

				public void setnewUomRead3(String newUomRead3) {
					this.newUomRead3 = newUomRead3;
				}

				public String getnewUomRead4() {
					return newUomRead4;
				}

				public void setnewUomRead4(String newUomRead4) {
					this.newUomRead4 = newUomRead4;
				}

				public String getsealCertificateNum() {
					return sealCertificateNum;
				}

				public void setsealCertificateNum(String sealCertificateNum) {
					this.sealCertificateNum = sealCertificateNum;
				}

				public String getmtrAmrMtr() {
					return mtrAmrMtr;
				}

				public void setmtrAmrMtr(String mtrAmrMtr) {
					this.mtrAmrMtr = mtrAmrMtr;
				}

				public String getmtrBodySealTyp() {
					return mtrBodySealTyp;
				}

				public void setmtrBodySealTyp(String mtrBodySealTyp) {
					this.mtrBodySealTyp = mtrBodySealTyp;
				}

				public String getmtrBoxSealTyp() {
					return mtrBoxSealTyp;
				}

				public void setmtrBoxSealTyp(String mtrBoxSealTyp) {
					this.mtrBoxSealTyp = mtrBoxSealTyp;
				}

				public String getmtrChmbrSealTyp() {
					return mtrChmbrSealTyp;
				}

				public void setmtrChmbrSealTyp(String mtrChmbrSealTyp) {
					this.mtrChmbrSealTyp = mtrChmbrSealTyp;
				}

				public String getmtrManufactSealTyp() {
					return mtrManufactSealTyp;
				}

				public void setmtrManufactSealTyp(String mtrManufactSealTyp) {
					this.mtrManufactSealTyp = mtrManufactSealTyp;
				}

				public String getmiscSealTyp() {
					return miscSealTyp;
				}

				public void setmiscSealTyp(String miscSealTyp) {
					this.miscSealTyp = miscSealTyp;
				}

				public String getmtrBodySealNum() {
					return mtrBodySealNum;
				}

				public void setmtrBodySealNum(String mtrBodySealNum) {
					this.mtrBodySealNum = mtrBodySealNum;
				}

				public String getmtrBoxSealNum() {
					return mtrBoxSealNum;
				}

				public void setmtrBoxSealNum(String mtrBoxSealNum) {
					this.mtrBoxSealNum = mtrBoxSealNum;
				}

				public String getmiscSealNum() {
					return miscSealNum;
				}

				public void setmiscSealNum(String miscSealNum) {
					this.miscSealNum = miscSealNum;
				}

				public String getkvahTod1() {
					return kvahTod1;
				}

				public void setkvahTod1(String kvahTod1) {
					this.kvahTod1 = kvahTod1;
				}

				public String getkvahTod2() {
					return kvahTod2;
				}

				public void setkvahTod2(String kvahTod2) {
					this.kvahTod2 = kvahTod2;
				}

				public String getkvahTod3() {
					return kvahTod3;
				}

				public void setkvahTod3(String kvahTod3) {
					this.kvahTod3 = kvahTod3;
				}

				/**
				 * This value and the other three ratio getters feed the codes whose characteristic
				 * is omitted when the value is exactly "0".
				 */
				public String getmtrCtRatio() {
					return mtrCtRatio;
				}

				public void setmtrCtRatio(String mtrCtRatio) {
					this.mtrCtRatio = mtrCtRatio;
				}

				public String getmtrPtRatio() {
					return mtrPtRatio;
				}

				public void setmtrPtRatio(String mtrPtRatio) {
					this.mtrPtRatio = mtrPtRatio;
				}

				public String getlineCtRatio() {
					return lineCtRatio;
				}

				public void setlineCtRatio(String lineCtRatio) {
					this.lineCtRatio = lineCtRatio;
				}

				public String getlinePtRatio() {
					return linePtRatio;
				}

				public void setlinePtRatio(String linePtRatio) {
					this.linePtRatio = linePtRatio;
				}

				public String getkvaAssd() {
					return kvaAssd;
				}

				public void setkvaAssd(String kvaAssd) {
					this.kvaAssd = kvaAssd;
				}

				public String getkvahAssd() {
					return kvahAssd;
				}

				public void setkvahAssd(String kvahAssd) {
					this.kvahAssd = kvahAssd;
				}

				public String getkwAssd() {
					return kwAssd;
				}

				public void setkwAssd(String kwAssd) {
					this.kwAssd = kwAssd;
				}

				public String getKwhAssd() {
					return KwhAssd;
				}

				/**
				 * The lower-case parameter does not shadow the capitalised field, so the
				 * assignment reaches the field without this.
				 */
				public void setKwhAssd(String kwhAssd) {
					KwhAssd = kwhAssd;
				}

				public String getmtrTyp() {
					return mtrTyp;
				}

				public void setmtrTyp(String mtrTyp) {
					this.mtrTyp = mtrTyp;
				}

				/**
				 * Becomes the request's stockLocation field and is sent unchanged, null included.
				 */
				public String getstockLoc() {
					return stockLoc;
				}

				public void setstockLoc(String stockLoc) {
					this.stockLoc = stockLoc;
				}

				/**
				 * Holds the database text of ACTUALMETERREPLACEMENTDATE, sent unchanged as the
				 * AC_M_REP characteristic value.
				 */
				public String getactMtrRepDate() {
					return actMtrRepDate;
				}

				public void setactMtrRepDate(String actMtrRepDate) {
					this.actMtrRepDate = actMtrRepDate;
				}

				public String getctChmbrSealNum() {
					return ctChmbrSealNum;
				}

				public void setctChmbrSealNum(String ctChmbrSealNum) {
					this.ctChmbrSealNum = ctChmbrSealNum;
				}

				public String getctChmbrSealTyp() {
					return ctChmbrSealTyp;
				}

				public void setctChmbrSealTyp(String ctChmbrSealTyp) {
					this.ctChmbrSealTyp = ctChmbrSealTyp;
				}

				public String getmriCordSealNum() {
					return mriCordSealNum;
				}

				public void setmriCordSealNum(String mriCordSealNum) {
					this.mriCordSealNum = mriCordSealNum;
				}

				public String getmriCordSealTyp() {
					return mriCordSealTyp;
				}

				public void setmriCordSealTyp(String mriCordSealTyp) {
					this.mriCordSealTyp = mriCordSealTyp;
				}

				public String getmtrTpSealNum() {
					return mtrTpSealNum;
				}

				public void setmtrTpSealNum(String mtrTpSealNum) {
					this.mtrTpSealNum = mtrTpSealNum;
				}

				public String getmtrSealTyp() {
					return mtrSealTyp;
				}

				public void setmtrSealTyp(String mtrSealTyp) {
					this.mtrSealTyp = mtrSealTyp;
				}

				public String getmtrStatus() {
					return mtrStatus;
				}

				public void setmtrStatus(String mtrStatus) {
					this.mtrStatus = mtrStatus;
				}
				
				
			 
		 }
}
