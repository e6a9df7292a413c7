/*
 * Marks meter reads as used on bill. Both overloads take the first meter configuration for the
 * badge number and list its reads that no service point meter event references. They then run one
 * reused update that sets use_on_bill_sw to Y for each read in the same year and month as the
 * given date. The three-argument overload also skips reads whose ids appear in the given list.
 */
package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CMMRUpdate_Impl extends GenericBusinessComponent implements
		CMMRUpdate {
	
	private static final Logger logger = LoggerFactory
			.getLogger(CMMRUpdate.class);

	
	/**
	 * The update sits inside the loop over mrListUseOnBillSetN, so an empty list leads to no read
	 * being updated.
	 */
	@Override
	public void setUseOnBillSw(String mtrBadgeNum, Date mrDate, List<String> mrListUseOnBillSetN) {

		logger.debug("In setUseOnSw(String mtrBadgeNum, Date mrDate) of Business Comp: CMMRUpdate_Impl");

		// Only the first configuration returned is used; if the badge has no configuration,
		// nothing is updated.
		Query<MeterConfiguration> MtrQuery = createQuery("from MeterConfiguration mtrConfig where mtrConfig.meter in (select mtr.id from Meter mtr where mtr.badgeNumber = :bdg)");
		MtrQuery.bindStringProperty("bdg", Meter.properties.badgeNumber,mtrBadgeNum);
		MeterConfiguration configuration = MtrQuery.firstRow();

		if(notNull(configuration)){
			
			// Reads tied to a service point meter event are left out.
			Query<MeterRead> mrQuery = createQuery(" from MeterRead mr where mr.meterConfiguration=:meterConfiguration" +
						" and mr.id not in(Select spMtrEvent.meterRead from ServicePointMeterEvent spMtrEvent) " );

			mrQuery.bindEntity("meterConfiguration", configuration);
		
			String readQuery = " update ci_mr set use_on_bill_sw='Y' where mr_id=:mr_id ";

			PreparedStatement preparedSt =  this.createPreparedStatement(readQuery.toString() );	
			
			List<MeterRead> mrList = mrQuery.list();	
			
			if(notNull(mrList) ){
				
				for( MeterRead read: mrList){
					for(String mrId: mrListUseOnBillSetN){
						logger.debug("Inside for mrList mrId value is *********** "+ mrId);
						if(!mrListUseOnBillSetN.contains(read.getId().getIdValue())){
							logger.debug("meter id for status y is *************"+mrId);
						if( (read.getReadDateTime().getDate().getYear() == mrDate.getYear()) 
							&& (read.getReadDateTime().getDate().getMonth() == mrDate.getMonth() )	) { // compare year and month
							String mr_id = read.getId().getIdValue();
							preparedSt.bindString("mr_id", mr_id, "mr_id");				
							preparedSt.executeUpdate();
							// Stops after one update, so each read is written at most once however
							// long the list is.
							break;
						}}
					}
				}
					
			}					
		}
	}

	@Override
	public void setUseOnBillSw(String mtrBadgeNum, Date mrDate) {
		logger.debug("In setUseOnSw(String mtrBadgeNum, Date mrDate) of Business Comp: CMMRUpdate_Impl");

		Query<MeterConfiguration> MtrQuery = createQuery("from MeterConfiguration mtrConfig where mtrConfig.meter in (select mtr.id from Meter mtr where mtr.badgeNumber = :bdg)");
		MtrQuery.bindStringProperty("bdg", Meter.properties.badgeNumber,mtrBadgeNum);
		MeterConfiguration configuration = MtrQuery.firstRow();

		if(notNull(configuration)){
			
			Query<MeterRead> mrQuery = createQuery(" from MeterRead mr where mr.meterConfiguration=:meterConfiguration" +
						" and mr.id not in(Select spMtrEvent.meterRead from ServicePointMeterEvent spMtrEvent) " );

			mrQuery.bindEntity("meterConfiguration", configuration);
		
			String readQuery = " update ci_mr set use_on_bill_sw='Y' where mr_id=:mr_id ";

			PreparedStatement preparedSt =  this.createPreparedStatement(readQuery.toString() );	
			
			List<MeterRead> mrList = mrQuery.list();	
			
			if(notNull(mrList) ){
				
				for( MeterRead read: mrList){
					// Matches on year and month only, so any day in the month of mrDate qualifies.
					if( (read.getReadDateTime().getDate().getYear() == mrDate.getYear()) 
							&& (read.getReadDateTime().getDate().getMonth() == mrDate.getMonth() )	) { // compare year and month
						
						String mr_id = read.getId().getIdValue();
						// The same statement is rebound with each read id before it runs.
						preparedSt.bindString("mr_id", mr_id, "mr_id");				
						preparedSt.executeUpdate();
					}
				}
			}
						
		}
	}
}
