/*
 * Lets the user pick a server pair, toggle SSL and debug logging, and preview the resulting URLs
 * before applying them. The three host arrays are parallel: the spinner index mHostIndex picks a
 * label from mHostArray and the matching entries of mServicesArray and mWebArray. Every spinner or
 * checkbox change runs updateUI, which rebuilds mLocalServicesName and mLocalWebName, adding a
 * port suffix for some hosts, and sets ZentaTo.LOG_DEBUG at once. OK passes the SSL flag and both
 * local names to ZentaToServices.setHostAndProtocol; Cancel leaves host and protocol unchanged,
 * although the debug flag has already been written.
 */
package com.zentato.android;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

/*
 * Hidden options screen for choosing the services/web host, SSL and debug logging.
 */
public class HiddenOptionActivity extends ZentaToBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "HiddenOptionActivity";

    /**
     * mHostArray, mServicesArray and mWebArray must keep the same length and order, because one
     * index selects an entry from each of them.
     */
    private static final String [] mHostArray = {
            "default",
            "clupea",
            "robia",
            "triakis",
            "dayella",
            "clupea secondary",
            "manta",
            "menidia"
    };

    private static final String [] mServicesArray = {
            "services.example",
            "test1.example",
            "test2.example",
            "test3.example",
            "test4.example",
            "test1.example",
            "10.1.1.105",
            "10.1.1.137"
    };

    private static final String [] mWebArray = {
            "www.example",
            "test1.example",
            "test2.example",
            "test3.example",
            "test4.example",
            "test1.example",
            "10.1.1.105",
            "10.1.1.137"
    };

    /**
     * Must equal the label at index 5 of mHostArray, since updateLocalNames compares labels to
     * decide on that host's ports.
     */
    private static final String CLUPEA_SECONDARY = "clupea secondary";
    
    
    private Spinner mSpinner;
    private Button mOK;
    private Button mCancel;
    private CheckBox mDebuggingEnabled;
    private CheckBox mIsSSL;
    private TextView mCurrentServicesServer;
    private TextView mCurrentWebServer;

    
    /**
     * Index shared by the spinner callbacks and updateLocalNames; 0 selects the first entry.
     */
    private int mHostIndex = 0;

    private String mLocalServicesName;
    private String mLocalWebName;

    
    /**
     * Every message goes straight to the base handler.
     */
    private ZentaToHandler mHandler = new ZentaToHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            int matchCommand = msg.arg1;

            super.handleMessage(msg);

        }
    };
    
    @Override
    public ZentaToHandler getHandler()
    {
        return mHandler;
    }

    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();

    }

    
    /**
     * Widget state is not saved here. On recreation, onCreate rebuilds the screen from the current
     * ZentaToServices values instead.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        //Does not call super
        if(ZentaTo.LOG_DEBUG)
        {
            Log.d("ZentaTo",TAG + " onSaveInstanceState");
        }

    }


    /**
     * Finds the widgets, attaches listeners, mirrors the current protocol and host, and only then
     * runs updateUI, so the preview reflects the live settings.
     */
    private void setupViews()
    {
    	
    	
        setContentView(R.layout.hidden_options);

        mSpinner = (Spinner) findViewById(R.id.options_hostname_spinner);
        mOK = (Button) findViewById(R.id.options_ok_button);
        mCancel = (Button) findViewById(R.id.options_cancel_button);
        mDebuggingEnabled = (CheckBox) findViewById(R.id.option_debugging_id);
        mIsSSL = (CheckBox) findViewById(R.id.option_ssl_id);
        mCurrentServicesServer = (TextView) findViewById(R.id.options_current_services_host);
        mCurrentWebServer = (TextView) findViewById(R.id.options_current_web_host);




        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, mHostArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        // Set before the listener is attached at the lines below, so this does not trigger
        // updateUI.
        mDebuggingEnabled.setChecked(ZentaTo.LOG_DEBUG);


        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(this);
        mOK.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mDebuggingEnabled.setOnCheckedChangeListener(this);
        mIsSSL.setOnCheckedChangeListener(this);

        // This runs after the SSL listener is attached, so a state change may call updateUI while
        // mHostIndex is still 0; the updateUI at the end recomputes with the matched host.
        if(ZentaToServices.mProtocol.equalsIgnoreCase("https"))
        {
            mIsSSL.setChecked(true);
        }
        else
        {
            mIsSSL.setChecked(false);            
        }

        // An exact match is tried first; for indexes 5 and up a prefix match also counts, so a
        // stored name with a port still maps. For example, the index-1 services name plus ":8088"
        // fails the exact test at 1, skips the prefix test there, and matches at 5, which holds
        // the same name. With no match, mHostIndex stays 0.
        for(int x=0;x<mServicesArray.length;x++)
        {
            if(ZentaToServices.mServicesHostName.equalsIgnoreCase(mServicesArray[x]))
            {
                mHostIndex = x;
                mSpinner.setSelection(x);
                break;
            }
            else if(ZentaToServices.mServicesHostName.startsWith(mServicesArray[x]))
            {
                //Hosts from index 5 on may carry a port suffix
                if(x >= 5)
                {
                    mHostIndex = x;
                    mSpinner.setSelection(x);
                    break;
                }
            }
        }


        updateUI();               
    }

    /**
     * Port suffixes: with SSL, a services name starting with "10" gets ":8443" and the clupea
     * secondary host gets ":8448"; without SSL they get ":8080" and ":8088". Other hosts get no
     * suffix.
     */
    private void updateLocalNames()
    {
        mLocalServicesName = mServicesArray[mHostIndex];
        mLocalWebName = mWebArray[mHostIndex];

        if(this.mIsSSL.isChecked())
        {   
            // Only the services name is tested, and the web name gets the same suffix.
            if(mLocalServicesName.startsWith("10"))
            {
                //SSL port for the 10.x.x.x hosts
                mLocalServicesName = mLocalServicesName+":8443";
                mLocalWebName = mLocalWebName+":8443";
            }
            else
            {
                if(mHostArray[mHostIndex].equals(CLUPEA_SECONDARY))
                {
                    //SSL port for clupea secondary
                    mLocalServicesName = mLocalServicesName+":8448";
                    mLocalWebName = mLocalWebName+":8448";
                }
            }
            
        }
        else
        {
            if(mLocalServicesName.startsWith("10"))
            {
                //regular port for the 10.x.x.x hosts
                mLocalServicesName = mLocalServicesName+":8080";
                mLocalWebName = mLocalWebName+":8080";
            }
            else
            {
                if(mHostArray[mHostIndex].equals(CLUPEA_SECONDARY))
                {
                    //regular port for clupea secondary
                    mLocalServicesName = mLocalServicesName+":8088";
                    mLocalWebName = mLocalWebName+":8088";
                }
            }

        }
    }

    private void updateUI()
    {
        String protocol;
        
        updateLocalNames();

        if(mIsSSL.isChecked())
        {
            protocol = "https://";
        }
        else
        {
            protocol = "http://";
        }

        // This changes the global debug flag immediately, not on OK, so Cancel does not undo it.
        if(mDebuggingEnabled.isChecked())
        {
            ZentaTo.LOG_DEBUG = true;
        }
        else
        {
            ZentaTo.LOG_DEBUG = false;            
        }

        mCurrentServicesServer.setText(protocol+mLocalServicesName);
        mCurrentWebServer.setText(protocol+mLocalWebName);

    }

    @Override
    public void onClick(View v) 
    {
        if(v == mOK)
        {
            // These names come from the last updateUI call, so they match the current spinner and
            // SSL state.
            ZentaToServices.setHostAndProtocol(mIsSSL.isChecked(), mLocalServicesName,mLocalWebName);
            finish();
        }
        else if(v == mCancel)
        {
            finish();
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View view, int pos, long id) 
    {
        mHostIndex = pos;

        updateUI();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) 
    {
        // Falls back to the first entry.
        mHostIndex = 0;

        updateUI();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
    {
        //Refresh the displayed hosts and debug setting
        updateUI();

    }



}
