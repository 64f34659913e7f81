package com.jalvobex.nw.fragment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalvobex.nw.R;
import com.jalvobex.nw.bean.KCDongBean;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GifFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GifFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private KCDongBean mParam1;
    private int typeSize = 0;
    private int id;
    private String Knowledge_id;


    public GifFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment GifFragment.
     */
    public static GifFragment newInstance(KCDongBean param1, int param2, int id ,String knowledge) {
        GifFragment fragment = new GifFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putInt("id", id);
        args.putString("knowledge_id", knowledge);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (KCDongBean) getArguments().getSerializable(ARG_PARAM1);
            typeSize = getArguments().getInt(ARG_PARAM2);
            id = getArguments().getInt("id");
            Knowledge_id = getArguments().getString("knowledge_id");
        }

        Log.e("!!!!", "GIFSize--" + typeSize+"||" + new Gson().toJson(mParam1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gif, container, false);
    }
}
