/*
 * Builds the home screen from its view binding and keeps two lists of saved sheets in step with
 * SpreadsheetFileStore. onViewCreated wires the four action views to HomeActionClickListener,
 * tagged 0 to 3, and creates one adapter per list, each with a HomeFileSelectListener tagged 0 or
 * 1. onResume then loads the store's list into both adapters and fills the native ad slot.
 * openFile is the shared way to open a chosen sheet for editing.
 */
package com.briromex.exceldianzibiaogegongju.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briromex.exceldianzibiaogegongju.activity.SpreadsheetActivity;
import com.briromex.exceldianzibiaogegongju.databinding.FragmentHomeBinding;
import com.briromex.exceldianzibiaogegongju.model.SpreadsheetFile;
import com.briromex.exceldianzibiaogegongju.util.SpreadsheetFileStore;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import app.adapter.SpreadsheetFileAdapter;
import app.listener.HomeActionClickListener;
import app.listener.HomeFileSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the new-sheet, template and search actions, and the recent and all file lists.
 */
public class HomeFragment extends Fragment {

    /**
     * Caps the recent list. With 5 stored files it shows the first 3; with 2 it shows both, since
     * Math.min(3, 2) is 2.
     */
    public static final int RECENT_COUNT = 3;

    public FragmentHomeBinding binding;
    public SpreadsheetFileAdapter recentAdapter;
    public SpreadsheetFileAdapter allAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnNewSheet.setOnClickListener(new HomeActionClickListener(this, 0));
        binding.btnFromTemplate.setOnClickListener(new HomeActionClickListener(this, 1));
        binding.ivSearch.setOnClickListener(new HomeActionClickListener(this, 2));
        binding.fabNewSheet.setOnClickListener(new HomeActionClickListener(this, 3));

        recentAdapter = new SpreadsheetFileAdapter(getContext(), new HomeFileSelectListener(this, 0));
        binding.rvRecentFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRecentFiles.setAdapter(recentAdapter);
        allAdapter = new SpreadsheetFileAdapter(getContext(), new HomeFileSelectListener(this, 1));
        binding.rvAllFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAllFiles.setAdapter(allAdapter);
    }

    /**
     * The lists are read again each time the tab is shown, so sheets saved elsewhere appear.
     */
    @Override
    public final void onResume() {
        super.onResume();
        List<SpreadsheetFile> files = SpreadsheetFileStore.getInstance(requireContext()).getFileList();
        // subList is only a view over files, so it is copied into its own ArrayList. The recent
        // adapter then holds a separate list, not a window onto the list that allAdapter keeps.
        recentAdapter.setFiles(new ArrayList<>(files.subList(0, Math.min(RECENT_COUNT, files.size()))));
        allAdapter.setFiles(files);
        // An empty store shows the empty view, and both adapters still get their empty lists.
        binding.emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        // Runs on every resume, so each return to the tab asks for a native ad again.
        OutNativeProcessor.showNativeAd(getActivity(), binding.adContainer, "home_native");
    }

    /**
     * The id is the store's key. SpreadsheetActivity gets mode edit here, where a template tap
     * sends mode new with a templateType.
     */
    public final void openFile(SpreadsheetFile file) {
        Intent intent = new Intent(getActivity(), SpreadsheetActivity.class);
        intent.putExtra("mode", "edit");
        intent.putExtra("fileId", file.getId());
        startActivity(intent);
    }
}
