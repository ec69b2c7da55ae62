/*
 * Shows reviews in a RecyclerView; each row gets the quoted review with the reviewer's name and a
 * rating bar. onBindViewHolder passes the entry at that position to setupList.
 */
package app.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ListWordsFromUsersItemBinding

class ReviewsAdapter(val data: ArrayList<Reviews>) : RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>(){
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val dataToConsume = data[position]
        holder.setupList(dataToConsume)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ListWordsFromUsersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewViewHolder(binding)
    }

    class ReviewViewHolder(binding: ListWordsFromUsersItemBinding) : RecyclerView.ViewHolder(binding.root){
        val review: TextView = binding.tvReview
        val ratingBar: RatingBar = binding.rbRating

        fun setupList(data: Reviews) {
            // The review is wrapped in quotes with the name after it, so review Nice by Reader
            // becomes "Nice" Reader.
            review.text = "\"" + data.review + "\" " + data.reviewerName
            // The Float rating goes to the bar unchanged.
            ratingBar.rating = data.rating
        }
    }
}
