package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapters.ContentAdapter
import com.example.compass.models.Azkar
import content.AyatAndDuaViewModel
import databinding.EveningAzkarBinding

/**
 * The evening tab of the azkar screen: the azkar of category "Evening" or "Both" from the activity's
 * azkar list, in the azkar adapter (its header row first).
 */
class EveningAzkarFragment : Fragment() {

    val azkarList = ArrayList<Azkar>()
    var binding: ViewBinding? = null
    private val viewModel by activityViewModels<AyatAndDuaViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = EveningAzkarBinding.inflate(inflater, container, false)
        binding = inflated
        inflated.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageLiveData?.observe(viewLifecycleOwner) { list ->
            azkarList.clear()
            // Exact, case-sensitive categories: "Both" and "Evening" are kept.
            list.filterTo(azkarList) { it.category == "Both" || it.category == "Evening" }
            if (list.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (binding as EveningAzkarBinding).recyclerView.adapter =
                    ContentAdapter(azkarList as ArrayList<Any>, requireContext())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
