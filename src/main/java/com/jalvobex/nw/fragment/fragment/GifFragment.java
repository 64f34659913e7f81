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
    /**
     * These are keys for the arguments Bundle, and newInstance and onCreate must use the same
     * strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private KCDongBean dongBean;
    private int typeSize = 0;
    private int id;
    private String knowledgeId;


    /**
     * The system recreates the fragment through this constructor, so all input comes from the
     * arguments Bundle.
     */
    public GifFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param dongBean the animation shown.
     * @return A new instance of fragment GifFragment.
     */
    public static GifFragment newInstance(KCDongBean dongBean, int size, int id ,String knowledgeId) {
        GifFragment fragment = new GifFragment();
        Bundle args = new Bundle();
        // This needs KCDongBean to be Serializable.
        args.putSerializable(ARG_PARAM1, dongBean);
        args.putInt(ARG_PARAM2, size);
        args.putInt("id", id);
        args.putString("knowledge_id", knowledgeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: dongBean and knowledgeId null,
        // typeSize and id 0.
        if (getArguments() != null) {
            dongBean = (KCDongBean) getArguments().getSerializable(ARG_PARAM1);
            typeSize = getArguments().getInt(ARG_PARAM2);
            id = getArguments().getInt("id");
            knowledgeId = getArguments().getString("knowledge_id");
        }

        // A null dongBean is logged as the text "null".
        Log.e("!!!!", "GIFSize--" + typeSize+"||" + new Gson().toJson(dongBean));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gif, container, false);
    }
}
